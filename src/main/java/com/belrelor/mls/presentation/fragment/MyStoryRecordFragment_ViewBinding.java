/*
 * Finds the fragment's five bound views by id in the given view and assigns them to its fields;
 * unbind sets those fields back to null so the fragment stops referencing the view hierarchy.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class MyStoryRecordFragment_ViewBinding implements Unbinder {
    private MyStoryRecordFragment target;

    public MyStoryRecordFragment_ViewBinding(MyStoryRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type, and the
        // error message names the field.
        target.loScroll = Utils.findRequiredViewAsType(source, R.id.loScroll, "field 'loScroll'", NestedScrollView.class);
        target.containerLeft = Utils.findRequiredViewAsType(source, R.id.view_record_item_left_container, "field 'containerLeft'", LinearLayout.class);
        target.containerRight = Utils.findRequiredViewAsType(source, R.id.view_record_item_right_container, "field 'containerRight'", LinearLayout.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", MLTextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyStoryRecordFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target before the fields were
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loScroll = null;
        target.containerLeft = null;
        target.containerRight = null;
        target.tvBirth = null;
        target.button = null;
    }
}
