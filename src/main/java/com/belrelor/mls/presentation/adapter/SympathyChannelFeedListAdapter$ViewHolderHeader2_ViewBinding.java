/*
 * Connects the four view fields of the adapter's second header holder to views found by id under a
 * given root view, and clears them again in unbind. The constructor must run before unbind. Unbind
 * works only once: it drops the held target first, so a second call finds null and throws.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyChannelFeedListAdapter$ViewHolderHeader2_ViewBinding implements Unbinder {
  private SympathyChannelFeedListAdapter.ViewHolderHeader2 target;

  public SympathyChannelFeedListAdapter$ViewHolderHeader2_ViewBinding(
      SympathyChannelFeedListAdapter.ViewHolderHeader2 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view found has another type.
    target.loCount = Utils.findRequiredViewAsType(source, R.id.loCount, "field 'loCount'", LinearLayout.class);
    target.textCountStory = Utils.findRequiredViewAsType(source, R.id.textCountStory, "field 'textCountStory'", TextView.class);
    target.textOrder = Utils.findRequiredViewAsType(source, R.id.textOrder, "field 'textOrder'", TextView.class);
    target.icOrder = Utils.findRequiredViewAsType(source, R.id.icOrder, "field 'icOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SympathyChannelFeedListAdapter.ViewHolderHeader2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loCount = null;
    target.textCountStory = null;
    target.textOrder = null;
    target.icOrder = null;
  }
}
