/*
 * Binds the four header views of SympathySearchAdapter.ViewHolderHeader from an inflated layout
 * and later releases them. The constructor fills the holder's fields by id, and unbind sets them
 * back to null, so each binding can be unbound once after it is built.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathySearchAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SympathySearchAdapter.ViewHolderHeader target;

  @UiThread
  public SympathySearchAdapter$ViewHolderHeader_ViewBinding(SympathySearchAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // found has another type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.textSource, "field 'textSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SympathySearchAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.img = null;
    target.textQ = null;
    target.textSource = null;
  }
}
