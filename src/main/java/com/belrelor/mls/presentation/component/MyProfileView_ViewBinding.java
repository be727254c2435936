/*
 * Binds the views of a MyProfileView layout to its fields and wires their click handlers, and
 * unbind undoes all of it. The constructor looks up each required view by id in the source view.
 * It stores three of them in the target's public fields and keeps every clicked view in a private
 * field so unbind can detach its listener later. Clicks go through DebouncingOnClickListener to
 * target methods: the name and the next arrow both call onModInfo, and the description text and
 * its icon both call onDescEdit.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyProfileView_ViewBinding implements Unbinder {
  private MyProfileView target;
  private View nameView;
  private View descView;
  private View pictureView;
  private View nextGoView;
  private View storyDescView;

  /**
   * Searches inside the target itself, so the target must already hold its inflated layout when
   * this runs.
   */
  public MyProfileView_ViewBinding(MyProfileView target) {
    this(target, target);
  }

  public MyProfileView_ViewBinding(final MyProfileView target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time.
    target.mIV_Profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIV_Profile'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTV_Name' and method 'onModInfo'");
    target.mTV_Name = Utils.castView(view, R.id.tv_name, "field 'mTV_Name'", MLTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mystory_desc, "field 'mTV_Desc' and method 'onDescEdit'");
    target.mTV_Desc = Utils.castView(view, R.id.tv_mystory_desc, "field 'mTV_Desc'", MLTextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_profile, "method 'onPicture'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_go_w, "method 'onModInfo'");
    nextGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mystory_desc, "method 'onDescEdit'");
    storyDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescEdit();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileView target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_Profile = null;
    target.mTV_Name = null;
    target.mTV_Desc = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back at the target.
    nameView.setOnClickListener(null);
    nameView = null;
    descView.setOnClickListener(null);
    descView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    nextGoView.setOnClickListener(null);
    nextGoView = null;
    storyDescView.setOnClickListener(null);
    storyDescView = null;
  }
}
