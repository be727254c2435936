/*
 * Attaches the header row's subviews, such as the portrait, title, editor view and counters, to
 * the fields of SympathyPublicDetailActivity.CustomAdapter.ViewHolderHeader, and clears them in
 * unbind. Ten lookups are required and throw if the id is absent or the view has another type; two
 * are optional and may leave their field null. No click handlers are attached here.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.editor.editor.XEditorView;

public class SympathyPublicDetailActivity$CustomAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SympathyPublicDetailActivity.CustomAdapter.ViewHolderHeader target;

  @UiThread
  public SympathyPublicDetailActivity$CustomAdapter$ViewHolderHeader_ViewBinding(final SympathyPublicDetailActivity.CustomAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // editorView must be an XEditorView in the layout, not just any view with that id.
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editorView, "field 'editorView'", XEditorView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.loProfile = Utils.findRequiredViewAsType(source, R.id.loProfile, "field 'loProfile'", RelativeLayout.class);
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    // btnLike and btnShare are optional: when the header layout lacks them the fields stay null,
    // so code using them has to check for null first.
    target.btnLike = Utils.findOptionalViewAsType(source, R.id.btnLike, "field 'btnLike'", LinearLayout.class);
    target.btnShare = Utils.findOptionalViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    // btn_category is bound as a TextView, so the layout view with that id has to be a TextView or
    // a subclass of it.
    target.btn_category = Utils.findRequiredViewAsType(source, R.id.btn_category, "field 'btn_category'", TextView.class);
  }

  @Override
  public void unbind() {
    SympathyPublicDetailActivity.CustomAdapter.ViewHolderHeader target = this.target;
    // Fails on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.textName = null;
    target.textDate = null;
    target.textTitle = null;
    target.editorView = null;
    target.textReadCount = null;
    target.loProfile = null;
    target.textCountLike = null;
    target.textCountReply = null;
    target.btnLike = null;
    target.btnShare = null;
    target.btn_category = null;
  }
}
