/*
 * Fills the three view fields of CommonEditTextWithDel by looking each id up in the source view,
 * and fails with an exception when a view is missing or not of the expected type; unbind clears
 * the fields again.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class CommonEditTextWithDel_ViewBinding implements Unbinder {
    private CommonEditTextWithDel target;

    public CommonEditTextWithDel_ViewBinding(CommonEditTextWithDel target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    public CommonEditTextWithDel_ViewBinding(CommonEditTextWithDel target, View source) {
        this.target = target;

        target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", RelativeLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", MLEditText.class);
        target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDelText, "field 'btnDel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommonEditTextWithDel target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loBody = null;
        target.et = null;
        target.btnDel = null;
    }
}
