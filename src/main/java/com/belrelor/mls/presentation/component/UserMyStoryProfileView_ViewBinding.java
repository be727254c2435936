/*
 * Looks up each required child view of a UserMyStoryProfileView by resource id and stores it in
 * the matching field of that view, then clears the same fields again on unbind. The one-argument
 * constructor searches the target's own hierarchy. unbind can succeed only once for each binding.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class UserMyStoryProfileView_ViewBinding implements Unbinder
{
  /**
   * Holds the bound view until unbind. Null afterwards marks the binding as cleared.
   */
  private UserMyStoryProfileView target;

  public UserMyStoryProfileView_ViewBinding(UserMyStoryProfileView target)
  {
    this(target, target);
  }

  /**
   * view is the root searched for every id. Each lookup throws if its id is absent, and the typed
   * lookups also throw if the view has a different class. The quoted field name appears in that
   * error.
   */
  public UserMyStoryProfileView_ViewBinding(UserMyStoryProfileView target, View view)
  {
    this.target = target;
    target.mIV_Profile = Utils.findRequiredViewAsType(view, R.id.iv_profile, "field 'mIV_Profile'", ImageView.class);
    target.mTV_Name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTV_Name'", MLTextView.class);
    target.btnProfile = Utils.findRequiredView(view, R.id.btn_profile, "field 'btnProfile'");
    target.btnMyProfile = Utils.findRequiredView(view, R.id.btn_my_profile, "field 'btnMyProfile'");
    target.btnAddFriend = Utils.findRequiredView(view, R.id.btn_add_friend, "field 'btnAddFriend'");
    target.tvAddFriend = Utils.findRequiredViewAsType(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.btnMessage = Utils.findRequiredView(view, R.id.btn_message, "field 'btnMessage'");
    target.mTV_mystory_desc = Utils.findRequiredViewAsType(view, R.id.tv_mystory_desc, "field 'mTV_mystory_desc'", MLTextView.class);
    target.layoutMy = Utils.findRequiredView(view, R.id.layout_my, "field 'layoutMy'");
    target.layoutOther = Utils.findRequiredView(view, R.id.layout_other, "field 'layoutOther'");
  }

  @Override
  public void unbind()
  {
    // The target is read into a local so the field can be nulled before the view's fields are
    // released.
    UserMyStoryProfileView target = this.target;
    // A second unbind finds a null target and fails here instead of silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mIV_Profile = null;
    target.mTV_Name = null;
    target.btnProfile = null;
    target.btnMyProfile = null;
    target.btnAddFriend = null;
    target.tvAddFriend = null;
    target.btnMessage = null;
    target.mTV_mystory_desc = null;
    target.layoutMy = null;
    target.layoutOther = null;
  }
}
