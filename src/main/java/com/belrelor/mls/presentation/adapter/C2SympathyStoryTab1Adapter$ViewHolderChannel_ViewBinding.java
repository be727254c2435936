/*
 * Binds the channel row holder's views: the constructor finds each view by id inside the row's
 * root view and stores it on the holder, and unbind() later clears every one of those fields.
 * findRequiredViewAsType fails with an exception if the id is missing or the view has a different
 * type, so the layout must contain all ten ids.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class C2SympathyStoryTab1Adapter$ViewHolderChannel_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind(), which is how a second unbind() call is detected.
   */
  private C2SympathyStoryTab1Adapter.ViewHolderChannel target;

  public C2SympathyStoryTab1Adapter$ViewHolderChannel_ViewBinding(C2SympathyStoryTab1Adapter.ViewHolderChannel target,
                                                                  View source) {
    this.target = target;

    target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", RelativeLayout.class);
    // paddingTop is looked up as a plain View, so no type check is applied to it.
    target.paddingTop = Utils.findRequiredView(source, R.id.paddingTop, "field 'paddingTop'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.textChannel = Utils.findRequiredViewAsType(source, R.id.textChannel, "field 'textChannel'", TextView.class);
    target.textChannelName = Utils.findRequiredViewAsType(source, R.id.textChannelName, "field 'textChannelName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    target.textCountSubject = Utils.findRequiredViewAsType(source, R.id.textCountSubject, "field 'textCountSubject'", TextView.class);
    target.textCountSubjectDesc = Utils.findRequiredViewAsType(source, R.id.textCountSubjectDesc, "field 'textCountSubjectDesc'", TextView.class);
    target.textCountStory = Utils.findRequiredViewAsType(source, R.id.textCountStory, "field 'textCountStory'", TextView.class);
    target.textCountStoryDesc = Utils.findRequiredViewAsType(source, R.id.textCountStoryDesc, "field 'textCountStoryDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    C2SympathyStoryTab1Adapter.ViewHolderChannel target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a failure partway through still
    // counts as unbound.
    this.target = null;

    // Nulling the view fields lets the row's views be garbage collected even if the holder object
    // lives on.
    target.loBody = null;
    target.paddingTop = null;
    target.img = null;
    target.textChannel = null;
    target.textChannelName = null;
    target.textDesc = null;
    target.textCountSubject = null;
    target.textCountSubjectDesc = null;
    target.textCountStory = null;
    target.textCountStoryDesc = null;
  }
}
