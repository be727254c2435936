/*
 * Binds MyStoryFragment's four view fields from the inflated layout and sends clicks on both the
 * order label and the order icon to onOrder, through a listener that debounces rapid taps. The two
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyStoryFragment_ViewBinding implements Unbinder {
    private MyStoryFragment target;

    /**
     * Held only so unbind can clear the click listener on the order label.
     */
    private View view7f09044a;

    private View view7f0901c5;

    public MyStoryFragment_ViewBinding(final MyStoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.textOrder, "field 'textOrder' and method 'onOrder'");
        target.textOrder = Utils.castView(view, R.id.textOrder, "field 'textOrder'", TextView.class);
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.icOrder, "field 'icOrder' and method 'onOrder'");
        target.icOrder = Utils.castView(view, R.id.icOrder, "field 'icOrder'", RelativeLayout.class);
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrder();
            }
        });
        target.myStoryList = Utils.findRequiredViewAsType(source, R.id.rv_story_list, "field 'myStoryList'", RecyclerView.class);
        target.tvStoryCount = Utils.findRequiredViewAsType(source, R.id.tv_story_count, "field 'tvStoryCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStoryFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOrder = null;
        target.icOrder = null;
        target.myStoryList = null;
        target.tvStoryCount = null;

        // The listeners are removed so the views no longer call onOrder on a fragment whose
        // bindings are cleared.
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
    }
}
