/*
 * ButterKnife binding for FriendActivity that fills its three @BindView fields (pager, tab layout,
 * title bar) from the window. unbind nulls them once.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  public FriendActivity_ViewBinding(FriendActivity target) {
    // Binds against the decor view, so the layout must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.vpFriends = Utils.findRequiredViewAsType(source, R.id.vp_friends, "field 'vpFriends'", PagingEnableViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.friend_tab, "field 'mSlidingTabLayout'", TabLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.friend_title_bar, "field 'mTitlebar'", CommonTextbtnTitleBar.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the guard above.
    this.target = null;

    target.vpFriends = null;
    target.mSlidingTabLayout = null;
    target.mTitlebar = null;
  }
}
