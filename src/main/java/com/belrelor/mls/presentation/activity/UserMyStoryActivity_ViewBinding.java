/*
 * Binds the title bar, profile header, tab layout and view pager of UserMyStoryActivity from its
 * layout, and clears those fields on unbind. Every lookup is required, so construction throws if
 * any id is missing or its view is of another type. unbind may run only once, after which the
 * activity's four fields are null.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.UserMyStoryProfileView;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class UserMyStoryActivity_ViewBinding implements Unbinder {
  private UserMyStoryActivity target;

  public UserMyStoryActivity_ViewBinding(UserMyStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMyStoryActivity_ViewBinding(UserMyStoryActivity target, View source) {
    this.target = target;

    // The description string is what the exception reports when this view is missing or has the
    // wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.user_my_story_toobar, "field 'mTitleBar'", CommonOptionTitlebar.class);
    target.mUserMyStoryProfileView = Utils.findRequiredViewAsType(source, R.id.mystory_profile_view, "field 'mUserMyStoryProfileView'", UserMyStoryProfileView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", PagingEnableViewPager.class);
  }

  @Override
  public void unbind() {
    UserMyStoryActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mUserMyStoryProfileView = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
