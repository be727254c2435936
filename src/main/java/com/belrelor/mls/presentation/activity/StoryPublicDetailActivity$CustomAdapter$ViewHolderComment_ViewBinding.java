/*
 * Puts the nine views of a comment row into the fields of a
 * StoryPublicDetailActivity.CustomAdapter.ViewHolderComment, and clears those fields again on
 * unbind(). The constructor looks up each view under the given root and stores it in the holder.
 * unbind() nulls the same fields and may run only once per binding.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;

public class StoryPublicDetailActivity$CustomAdapter$ViewHolderComment_ViewBinding implements Unbinder {
  private StoryPublicDetailActivity.CustomAdapter.ViewHolderComment target;

  /**
   * Every lookup is required. If an id is missing under source, or the view found is not of the
   * named class, Utils throws and the holder is left only partly filled. The quoted string only
   * names the field in that error message.
   */
  public StoryPublicDetailActivity$CustomAdapter$ViewHolderComment_ViewBinding(StoryPublicDetailActivity.CustomAdapter.ViewHolderComment target,
      View source) {
    this.target = target;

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
    StoryPublicDetailActivity.CustomAdapter.ViewHolderComment target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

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
