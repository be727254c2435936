/*
 * Fills the fields of a StoryPublicDetailActivity.CustomAdapter.ViewHolderHeader from a header
 * row's view tree and releases them on unbind(). The header holds the author portrait and name,
 * date, title, an XEditorView body, the read, like and reply counts, a profile area and a category
 * label. Its like and share buttons may be absent from the layout.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.editor.editor.XEditorView;

public class StoryPublicDetailActivity$CustomAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private StoryPublicDetailActivity.CustomAdapter.ViewHolderHeader target;

  /**
   * Ten of the twelve lookups throw when their id is missing or the view has another class. A
   * failure stops binding, and the fields after it stay unset.
   */
  public StoryPublicDetailActivity$CustomAdapter$ViewHolderHeader_ViewBinding(StoryPublicDetailActivity.CustomAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editorView, "field 'editorView'", XEditorView.class);
    target.textReadCount = Utils.findRequiredViewAsType(source, R.id.textReadCount, "field 'textReadCount'", TextView.class);
    target.loProfile = Utils.findRequiredViewAsType(source, R.id.loProfile, "field 'loProfile'", RelativeLayout.class);
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    // These two lookups are optional: btnLike and btnShare become null when the row layout lacks
    // those ids, so code using them must check for null. A view that is present but of the wrong
    // class still throws.
    target.btnLike = Utils.findOptionalViewAsType(source, R.id.btnLike, "field 'btnLike'", LinearLayout.class);
    target.btnShare = Utils.findOptionalViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    target.btn_category = Utils.findRequiredViewAsType(source, R.id.btn_category, "field 'btn_category'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryPublicDetailActivity.CustomAdapter.ViewHolderHeader target = this.target;
    // Throws on a repeat call, since the first call has already nulled target.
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
