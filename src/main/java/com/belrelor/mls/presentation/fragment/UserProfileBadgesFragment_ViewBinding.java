/*
 * Binds the required badge-list container into a UserProfileBadgesFragment and nulls it on unbind.
 * Binding throws if the layout lacks the container, and a second unbind throws.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class UserProfileBadgesFragment_ViewBinding implements Unbinder {
  private UserProfileBadgesFragment target;

  public UserProfileBadgesFragment_ViewBinding(UserProfileBadgesFragment target, View source) {
    this.target = target;

    target.llv_list = Utils.findRequiredViewAsType(source, R.id.llv_list, "field 'llv_list'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    UserProfileBadgesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llv_list = null;
  }
}
