/*
 * Binds and releases the row views of a comment list holder. The constructor looks up eight views
 * by resource id in the row's view tree and stores each one, cast to its widget type, into the
 * matching public field of the holder. unbind() clears those same eight fields. The binding keeps
 * its holder only until unbind, which can run once.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or holds a different
   * widget type under it, fails here rather than later when the field is used.
   */
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cellReplyIcon = Utils.findRequiredViewAsType(source, R.id.cellReplyIcon, "field 'cellReplyIcon'", ImageView.class);
    target.cellCommentAvatarView = Utils.findRequiredViewAsType(source, R.id.cellCommentAvatarView, "field 'cellCommentAvatarView'", ImageView.class);
    target.cellReportView = Utils.findRequiredViewAsType(source, R.id.cellReportView, "field 'cellReportView'", FrameLayout.class);
    target.cellUserNameLabel = Utils.findRequiredViewAsType(source, R.id.cellUserNameLabel, "field 'cellUserNameLabel'", MLTextView.class);
    target.cellRegDateLabel = Utils.findRequiredViewAsType(source, R.id.cellRegDateLabel, "field 'cellRegDateLabel'", MLTextView.class);
    target.cellContentLabel = Utils.findRequiredViewAsType(source, R.id.cellContentLabel, "field 'cellContentLabel'", MLTextView.class);
    target.cellReportLabel = Utils.findRequiredViewAsType(source, R.id.cellReportLabel, "field 'cellReportLabel'", MLTextView.class);
    target.cellReplyButton = Utils.findRequiredViewAsType(source, R.id.cellReplyButton, "field 'cellReplyButton'", MLButton.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second call throw
    // IllegalStateException instead of clearing the fields twice.
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellReplyIcon = null;
    target.cellCommentAvatarView = null;
    target.cellReportView = null;
    target.cellUserNameLabel = null;
    target.cellRegDateLabel = null;
    target.cellContentLabel = null;
    target.cellReportLabel = null;
    target.cellReplyButton = null;
  }
}
