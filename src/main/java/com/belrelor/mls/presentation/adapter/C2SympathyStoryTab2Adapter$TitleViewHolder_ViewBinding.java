/*
 * Binds the header holder to its sort label, no-result panel, sort container and story count, and
 * clears those fields on unbind. The constructor throws if the layout lacks any of the four ids. A
 * second unbind throws because the saved holder is already null.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class C2SympathyStoryTab2Adapter$TitleViewHolder_ViewBinding implements Unbinder {
    private C2SympathyStoryTab2Adapter.TitleViewHolder target;

    public C2SympathyStoryTab2Adapter$TitleViewHolder_ViewBinding(C2SympathyStoryTab2Adapter.TitleViewHolder target, View source) {
        this.target = target;
        target.textOrder = Utils.findRequiredViewAsType(source, R.id.textOrder, "field 'textOrder'", MLTextView.class);
        // loNoResult and order_layout only need to be Views, since the adapter only toggles their
        // visibility.
        target.loNoResult = Utils.findRequiredView(source, R.id.loNoResult, "field 'loNoResult'");
        target.order_layout = Utils.findRequiredView(source, R.id.order_layout, "field 'order_layout'");
        target.textCountStory = Utils.findRequiredViewAsType(source, R.id.textCountStory, "field 'textCountStory'", MLTextView.class);
    }

    @Override
    public void unbind() {
        C2SympathyStoryTab2Adapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOrder = null;
        target.loNoResult = null;
        target.order_layout = null;
        target.textCountStory = null;
    }
}
