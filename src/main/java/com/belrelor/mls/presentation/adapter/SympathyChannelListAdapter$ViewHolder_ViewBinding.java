/*
 * Connects a channel list row's view fields to the views of its layout and later releases them.
 * The constructor fills the holder's title, question, story-count and image fields from the source
 * view, and unbind sets those same four fields back to null.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyChannelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SympathyChannelListAdapter.ViewHolder target;

  public SympathyChannelListAdapter$ViewHolder_ViewBinding(SympathyChannelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.textCountStory = Utils.findRequiredViewAsType(source, R.id.textCountStory, "field 'textCountStory'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SympathyChannelListAdapter.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call fail with this
    // exception instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textQ = null;
    target.textCountStory = null;
    target.img = null;
  }
}
