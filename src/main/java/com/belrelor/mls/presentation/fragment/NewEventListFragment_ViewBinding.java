/*
 * Attaches the fragment's two bound fields to views found in the inflated layout, and nulls them
 * again on unbind.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class NewEventListFragment_ViewBinding implements Unbinder {
    private NewEventListFragment target;

    public NewEventListFragment_ViewBinding(NewEventListFragment target, View source) {
        this.target = target;

        // The required lookups throw if the layout lacks the view, so a missing id fails here
        // instead of later.
        target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list, "field 'rvEventList'", RecyclerView.class);
        target.not_found_layer = Utils.findRequiredView(source, R.id.not_found_layer, "field 'not_found_layer'");
    }

    @Override
    public void unbind() {
        NewEventListFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEventList = null;
        target.not_found_layer = null;
    }
}
