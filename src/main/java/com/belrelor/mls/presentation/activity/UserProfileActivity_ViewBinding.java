/*
 * Binds the tab layout and view pager of UserProfileActivity by the tabs and pager ids, and clears
 * both on unbind. Both lookups are required, so a layout missing either id, or holding a view of
 * another type, throws during construction. unbind throws if it runs a second time.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    target.mProfileTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mProfileTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", PagingEnableViewPager.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileTabLayout = null;
    target.mViewPager = null;
  }
}
