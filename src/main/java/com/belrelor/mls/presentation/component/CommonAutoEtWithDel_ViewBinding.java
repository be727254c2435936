/*
 * Fills CommonAutoEtWithDel's three ButterKnife fields by looking up their IDs in a source view,
 * which the one-argument constructor takes to be the target itself. findRequiredViewAsType fails
 * when a view is missing or has the wrong type. unbind nulls the fields and this object's own
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class CommonAutoEtWithDel_ViewBinding implements Unbinder {
  private CommonAutoEtWithDel target;

  public CommonAutoEtWithDel_ViewBinding(CommonAutoEtWithDel target) {
    this(target, target);
  }

  public CommonAutoEtWithDel_ViewBinding(CommonAutoEtWithDel target, View source) {
    this.target = target;

    target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", RelativeLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ExAutoCompleteTextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDelText, "field 'btnDel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonAutoEtWithDel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loBody = null;
    target.et = null;
    target.btnDel = null;
  }
}
