/*
 * Binds SympathyFragment's views from its inflated layout. Clicks on both the order label and the
 * order icon are routed to onOrder through debouncing listeners. The constructor looks up each
 * view by id and fails when a required view is missing. unbind clears the target's view fields and
 * the click listeners, and it can only succeed once.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyFragment_ViewBinding implements Unbinder {
    private SympathyFragment target;

    private View textOrderClickView;
    private View icOrderClickView;

    public SympathyFragment_ViewBinding(final SympathyFragment target, View source) {
        this.target = target;

        // The description string names the field and method in the error raised when the view is
        // missing.
        View view = Utils.findRequiredView(source, R.id.textOrder, "field 'textOrder' and method 'onOrder'");
        target.textOrder = Utils.castView(view, R.id.textOrder, "field 'textOrder'", TextView.class);
        // Both click views are kept so unbind can detach their listeners.
        textOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.icOrder, "field 'icOrder' and method 'onOrder'");
        target.icOrder = Utils.castView(view, R.id.icOrder, "field 'icOrder'", RelativeLayout.class);
        icOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrder();
            }
        });
        
        target.list = Utils.findRequiredViewAsType(source, R.id.rv_story_list, "field 'list'", RecyclerView.class);
        target.tvStoryCount = Utils.findRequiredViewAsType(source, R.id.tv_story_count, "field 'tvStoryCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SympathyFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call before any field
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOrder = null;
        target.icOrder = null;
        target.list = null;
        target.tvStoryCount = null;

        textOrderClickView.setOnClickListener(null);
        textOrderClickView = null;
        icOrderClickView.setOnClickListener(null);
        icOrderClickView = null;
    }
}
