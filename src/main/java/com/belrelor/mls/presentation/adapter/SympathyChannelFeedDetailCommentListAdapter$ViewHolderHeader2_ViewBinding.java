/*
 * Finds the four views of the like and reply bar row inside the row's view and stores them in the
 * holder's public fields. unbind clears them again. ButterKnife.bind in the holder's constructor
 * finds this class by name.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyChannelFeedDetailCommentListAdapter$ViewHolderHeader2_ViewBinding implements Unbinder {
  private SympathyChannelFeedDetailCommentListAdapter.ViewHolderHeader2 target;

  public SympathyChannelFeedDetailCommentListAdapter$ViewHolderHeader2_ViewBinding(SympathyChannelFeedDetailCommentListAdapter.ViewHolderHeader2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type. The
    // quoted field name goes into that error message.
    target.textCountLike = Utils.findRequiredViewAsType(source, R.id.textCountLike, "field 'textCountLike'", TextView.class);
    target.textCountReply = Utils.findRequiredViewAsType(source, R.id.textCountReply, "field 'textCountReply'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SympathyChannelFeedDetailCommentListAdapter.ViewHolderHeader2 target = this.target;
    // Only one unbind is allowed. The target is nulled first, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCountLike = null;
    target.textCountReply = null;
    target.btnLike = null;
    target.btnShare = null;
  }
}
