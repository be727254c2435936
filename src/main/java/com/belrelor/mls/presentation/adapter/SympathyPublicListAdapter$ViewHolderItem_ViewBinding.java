/*
 * Connects a public feed row's view fields to the views of its layout and releases them on unbind.
 * The constructor looks up ten views by ID, and each one must exist and have the expected type.
 * unbind nulls the same ten fields, so the holder stops referring to the row's views.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyPublicListAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private SympathyPublicListAdapter.ViewHolderItem target;

  public SympathyPublicListAdapter$ViewHolderItem_ViewBinding(SympathyPublicListAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // The field is spelled textname while the layout ID is textName; the quoted string is only the
    // field description used in the lookup's error message.
    target.textname = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textname'", TextView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.textA = Utils.findRequiredViewAsType(source, R.id.textA, "field 'textA'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", TextView.class);
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SympathyPublicListAdapter.ViewHolderItem target = this.target;
    // Nulling this.target first means a second unbind call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textname = null;
    target.textReadCount = null;
    target.textDate = null;
    target.textQ = null;
    target.textA = null;
    target.textCountReply = null;
    target.textDetail = null;
    target.textCountLike = null;
    target.imgPortrait = null;
    target.img = null;
  }
}
