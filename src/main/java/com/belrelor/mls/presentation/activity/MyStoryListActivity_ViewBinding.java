/*
 * Binds the tab layout and view pager of a MyStoryListActivity by view id into its fields, and
 * clears those fields on unbind. The one-argument constructor searches under the window's decor
 * view, and unbind may run only once.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class MyStoryListActivity_ViewBinding implements Unbinder {
  private MyStoryListActivity target;

  public MyStoryListActivity_ViewBinding(MyStoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoryListActivity_ViewBinding(MyStoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.storyTab = Utils.findRequiredViewAsType(source, R.id.story_tab, "field 'storyTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.story_view_pager, "field 'mViewPager'", PagingEnableViewPager.class);
  }

  @Override
  public void unbind() {
    MyStoryListActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyTab = null;
    target.mViewPager = null;
  }
}
