/*
 * Binds MyStoryProfileView's four view fields and attaches debounced click handlers that call its
 * onProfile, onStoryCount and onStory methods. Each view that gets a listener is kept in a private
 * field so unbind can remove the listener and clear the target's fields. The picture and
 * description are bound as fields only; their click listeners come from the view's setData.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyStoryProfileView_ViewBinding implements Unbinder {
  private MyStoryProfileView target;
  private View nameView;
  private View storyCntView;
  private View storyView;

  /**
   * Searches inside the target itself, which works because the view inflates its layout before
   * binding.
   */
  public MyStoryProfileView_ViewBinding(MyStoryProfileView target) {
    this(target, target);
  }

  public MyStoryProfileView_ViewBinding(final MyStoryProfileView target, View source) {
    this.target = target;

    target.mIV_Profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIV_Profile'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTV_Name' and method 'onProfile'");
    target.mTV_Name = Utils.castView(view, R.id.tv_name, "field 'mTV_Name'", MLTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_story_cnt, "field 'mTV_Cnt' and method 'onStoryCount'");
    target.mTV_Cnt = Utils.castView(view, R.id.tv_story_cnt, "field 'mTV_Cnt'", MLTextView.class);
    storyCntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoryCount();
      }
    });
    // The description gets no handler here, so the plain listener from setData is its only one.
    target.mTV_Desc = Utils.findRequiredViewAsType(source, R.id.tv_mystory_desc, "field 'mTV_Desc'", MLTextView.class);
    // tv_story has a handler but no field; a layout lacking this id throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_story, "method 'onStory'");
    storyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStory();
      }
    });
  }

  @Override
  public void unbind() {
    MyStoryProfileView target = this.target;
    // A null target means bindings were already cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_Profile = null;
    target.mTV_Name = null;
    target.mTV_Cnt = null;
    target.mTV_Desc = null;

    nameView.setOnClickListener(null);
    nameView = null;
    storyCntView.setOnClickListener(null);
    storyCntView = null;
    storyView.setOnClickListener(null);
    storyView = null;
  }
}
