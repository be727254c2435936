/*
 * Binds the eight views of SympathySearchAdapter.ViewHolderItem and clears them on unbind: a feed
 * row's name, read count, date, text, reply and like counts, portrait and image. The constructor
 * assigns every field from the source view. unbind works once and then drops the target reference.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathySearchAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private SympathySearchAdapter.ViewHolderItem target;

  @UiThread
  public SympathySearchAdapter$ViewHolderItem_ViewBinding(SympathySearchAdapter.ViewHolderItem target, View source) {
    this.target = target;

    // The field is named textname but is bound to R.id.textName. The description string passed
    // here is what the exception shows when the view is missing or is not a TextView.
    target.textname = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textname'", TextView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textA = Utils.findRequiredViewAsType(source, R.id.textA, "field 'textA'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SympathySearchAdapter.ViewHolderItem target = this.target;
    // A second unbind call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textname = null;
    target.textReadCount = null;
    target.textDate = null;
    target.textA = null;
    target.textCountReply = null;
    target.textCountLike = null;
    target.imgPortrait = null;
    target.img = null;
  }
}
