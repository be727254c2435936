/*
 * Connects a MyStoryAdapter.ViewHolder to the views inside one list row. The constructor looks up
 * each view by id in the row's root and stores it in the holder's fields, and unbind clears those
 * fields again. textName and imgPortrait are looked up as optional, so a row layout without them
 * leaves those fields null, while every other id must be present.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private MyStoryAdapter.ViewHolder target;

  public MyStoryAdapter$ViewHolder_ViewBinding(MyStoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textName = Utils.findOptionalViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.imgPortrait = Utils.findOptionalViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.textA = Utils.findRequiredViewAsType(source, R.id.textA, "field 'textA'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.textOpenState = Utils.findRequiredViewAsType(source, R.id.textOpenState, "field 'textOpenState'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStoryAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.textQ = null;
    target.textDate = null;
    target.textName = null;
    target.imgPortrait = null;
    target.img = null;
    target.textReadCount = null;
    target.textA = null;
    target.textCountReply = null;
    target.textCountLike = null;
    target.textOpenState = null;
    target.textDetail = null;
  }
}
