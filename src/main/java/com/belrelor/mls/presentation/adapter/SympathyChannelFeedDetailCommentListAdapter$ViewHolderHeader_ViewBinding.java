/*
 * Fills the nine view fields of the post header holder from its row view: title, question text,
 * image, editor, author portrait, name, date, read count and profile area. unbind nulls them all
 * so the holder keeps no view references. Construction binds and unbind releases, each once,
 * because unbind throws if the target is already cleared.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.editor.editor.XEditorView;

public class SympathyChannelFeedDetailCommentListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SympathyChannelFeedDetailCommentListAdapter.ViewHolderHeader target;

  public SympathyChannelFeedDetailCommentListAdapter$ViewHolderHeader_ViewBinding(SympathyChannelFeedDetailCommentListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the layout lacks the id or
    // gives a view of another class. A missing view therefore shows up here and not later as a
    // null in onBindViewHolder.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The editor view must be exactly an XEditorView or a subclass, since the lookup checks the
    // requested class.
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editorView, "field 'editorView'", XEditorView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.loProfile = Utils.findRequiredViewAsType(source, R.id.loProfile, "field 'loProfile'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SympathyChannelFeedDetailCommentListAdapter.ViewHolderHeader target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws and does not null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textQ = null;
    target.img = null;
    target.editorView = null;
    target.imgPortrait = null;
    target.textName = null;
    target.textDate = null;
    target.textReadCount = null;
    target.loProfile = null;
  }
}
