/*
 * Wires MyFamilyFragment's four view fields to the inflated layout and routes clicks on both the
 * order label and its icon to onOrder, as ButterKnife.bind does in onViewCreated. unbind clears
 * those fields and both click listeners; calling it a second time throws IllegalStateException.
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

public class MyFamilyFragment_ViewBinding implements Unbinder {
  private MyFamilyFragment target;

  private View textOrder;
  private View icOrder;

  public MyFamilyFragment_ViewBinding(final MyFamilyFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, quoting this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.textOrder, "field 'textOrder' and method 'onOrder'");
    target.textOrder = Utils.castView(view, R.id.textOrder, "field 'textOrder'", TextView.class);
    textOrder = view;
    // The debouncing listener drops a second tap that arrives within the same frame, so one double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.icOrder, "field 'icOrder' and method 'onOrder'");
    target.icOrder = Utils.castView(view, R.id.icOrder, "field 'icOrder'", RelativeLayout.class);
    icOrder = view;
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
    MyFamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOrder = null;
    target.icOrder = null;
    target.myStoryList = null;
    target.tvStoryCount = null;

    // The two views are kept in fields so their listeners can be detached here.
    textOrder.setOnClickListener(null);
    textOrder = null;
    icOrder.setOnClickListener(null);
    icOrder = null;
  }
}
