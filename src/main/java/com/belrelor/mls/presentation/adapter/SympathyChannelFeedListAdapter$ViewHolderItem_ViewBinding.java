/*
 * Wires the nine view fields of the adapter's list-entry holder to views under the given root,
 * then releases them in unbind. Every field is required. A layout that lacks any of these ids, or
 * holds one with an unexpected type, fails in the constructor rather than later during binding.
 * Unbind works only once: the target reference is cleared first, so a repeated call throws.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyChannelFeedListAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private SympathyChannelFeedListAdapter.ViewHolderItem target;

  public SympathyChannelFeedListAdapter$ViewHolderItem_ViewBinding(
      SympathyChannelFeedListAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textA = Utils.findRequiredViewAsType(source, R.id.textA, "field 'textA'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", TextView.class);
    // The portrait and the attached picture use two different ids, imgPortrait and img, so the
    // entry layout must contain both.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SympathyChannelFeedListAdapter.ViewHolderItem target = this.target;
    // Guards against a second unbind after the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textReadCount = null;
    target.textDate = null;
    target.textA = null;
    target.textCountReply = null;
    target.textCountLike = null;
    target.textDetail = null;
    target.imgPortrait = null;
    target.img = null;
  }
}
