/*
 * Attaches the widgets of one SympathyAdapter feed card to a SympathyAdapter.ViewHolder, and later
 * detaches them. The constructor finds each widget under the source view by resource id and stores
 * it in the holder's matching public field. unbind first clears the saved holder reference and
 * then nulls every field, so the holder keeps no views after release. Two of the lookups are
 * optional, so those fields can end up null.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SympathyAdapter.ViewHolder target;

  @UiThread
  public SympathyAdapter$ViewHolder_ViewBinding(SympathyAdapter.ViewHolder target, View source) {
    // Kept so that unbind knows which holder's fields to clear.
    this.target = target;

    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    // textName and imgPortrait use the optional lookup, so a layout without these ids leaves them
    // null instead of failing; every other lookup here is required.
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
  @CallSuper
  public void unbind() {
    SympathyAdapter.ViewHolder target = this.target;
    // The reference is nulled on the first call, so calling unbind a second time reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
