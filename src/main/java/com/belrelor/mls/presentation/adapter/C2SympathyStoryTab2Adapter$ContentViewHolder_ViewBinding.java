/*
 * Connects a story row's holder to the views in its layout, and later detaches them. The
 * constructor looks up each id in the source view, casts the view to the field's type and stores
 * it on the holder. unbind clears those fields again. It can run only once, because it nulls the
 * saved holder reference and checks that reference first.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class C2SympathyStoryTab2Adapter$ContentViewHolder_ViewBinding implements Unbinder {
    private C2SympathyStoryTab2Adapter.ContentViewHolder target;

    /**
     * Every lookup is required: a missing id or a view of another class makes the call throw. The
     * row layout must therefore contain all eleven ids with matching view types. Note that
     * textDetail is a LinearLayout and textCountLike is an MLTextView.
     */
    public C2SympathyStoryTab2Adapter$ContentViewHolder_ViewBinding(C2SympathyStoryTab2Adapter.ContentViewHolder target, View source) {
        this.target = target;
        target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", LinearLayout.class);
        target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
        target.textA = Utils.findRequiredViewAsType(source, R.id.textA, "field 'textA'", TextView.class);
        target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
        target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", MLTextView.class);
        target.textOpenState = Utils.findRequiredViewAsType(source, R.id.textOpenState, "field 'textOpenState'", TextView.class);
    }

    @Override
    public void unbind() {
        C2SympathyStoryTab2Adapter.ContentViewHolder target = this.target;
        // A second unbind finds the reference already null and throws IllegalStateException
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textQ = null;
        target.textDate = null;
        target.textName = null;
        target.imgPortrait = null;
        target.img = null;
        target.textDetail = null;
        target.textReadCount = null;
        target.textA = null;
        target.textCountReply = null;
        target.textCountLike = null;
        target.textOpenState = null;
    }
}
