/*
 * Attaches a comment row's subviews to the fields of
 * SympathyPublicDetailActivity.CustomAdapter.ViewHolderComment and clears them again in unbind. It
 * has no base binding and attaches no click handlers. Each of the nine lookups is required, so the
 * row layout must contain every id with a matching view type.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;

public class SympathyPublicDetailActivity$CustomAdapter$ViewHolderComment_ViewBinding implements Unbinder {
  private SympathyPublicDetailActivity.CustomAdapter.ViewHolderComment target;

  @UiThread
  public SympathyPublicDetailActivity$CustomAdapter$ViewHolderComment_ViewBinding(final SympathyPublicDetailActivity.CustomAdapter.ViewHolderComment target,
      View source) {
    this.target = target;

    // The field textname is filled from the view with id textName; a missing or wrongly typed view
    // stops binding with an exception that names the field.
    target.textname = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textname'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.imgReplyIcon = Utils.findRequiredViewAsType(source, R.id.imgReplyIcon, "field 'imgReplyIcon'", ImageView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btnReport, "field 'btnReport'", RelativeLayout.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", RelativeLayout.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", MLTextView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btnReply, "field 'btnReply'", MLButton.class);
  }

  @Override
  public void unbind() {
    SympathyPublicDetailActivity.CustomAdapter.ViewHolderComment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field on the holder is null, so code still holding the holder must
    // not touch its views.
    target.textname = null;
    target.textDate = null;
    target.textContent = null;
    target.imgReplyIcon = null;
    target.imgPortrait = null;
    target.btnReport = null;
    target.btnMore = null;
    target.tv_report = null;
    target.btnReply = null;
  }
}
