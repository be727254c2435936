/*
 * Binds StoryPublicDetailActivity's toolbar, comment list, comment input, like and comment
 * counters, bottom sheet and root layout, and sends clicks on seven controls to the activity's
 * handler methods. The constructor calls super first so inherited views are bound before these.
 * unbind() clears this class's fields and listeners and then calls super.unbind(). Each clicked
 * view is kept in a field so unbind() can detach its listener.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MentionEditText;

public class StoryPublicDetailActivity_ViewBinding extends TemplateCollapsingToolbarActivity_ViewBinding {
  private StoryPublicDetailActivity target;

  private View viewBtnComment;

  /**
   * Stays null when the layout has no btnScrollTop, and unbind() checks for that.
   */
  private View viewBtnScrollTop;

  private View viewLlPre;

  private View viewLlNext;

  private View viewLlLike;

  private View viewLlComment;

  private View viewLlShare;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public StoryPublicDetailActivity_ViewBinding(StoryPublicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryPublicDetailActivity_ViewBinding(final StoryPublicDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonOptionTitlebar.class);
    // The RecyclerView is found under listComment, an id that differs from the field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listComment, "field 'mRecyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", MentionEditText.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", MLTextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", MLTextView.class);
    target.ll_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // The label names the handler method in the error thrown when btnComment is missing.
    view = Utils.findRequiredView(source, R.id.btnComment, "method 'onAddComment'");
    viewBtnComment = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted task
    // enables them again. A fast double tap therefore runs onAddComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddComment();
      }
    });
    // btnScrollTop is looked up without the required check. If it is absent, no listener is set
    // and onScrollPosition is never connected.
    view = source.findViewById(R.id.btnScrollTop);
    if (view != null) {
      viewBtnScrollTop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onScrollPosition();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_pre, "method 'll_pre'");
    viewLlPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'll_next'");
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onLike'");
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onComment'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    StoryPublicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.mRecyclerView = null;
    target.etComment = null;
    target.tv_like_count = null;
    target.tv_comment_count = null;
    target.ll_bottom_sheet = null;
    target.rootView = null;

    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    // Matches the optional lookup in the constructor. The other six click views are required, so
    // they cannot be null here on a first unbind.
    if (viewBtnScrollTop != null) {
      viewBtnScrollTop.setOnClickListener(null);
      viewBtnScrollTop = null;
    }
    viewLlPre.setOnClickListener(null);
    viewLlPre = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;

    // Runs last so the parent binding clears the inherited views after this class's own state is
    // gone. A second unbind() throws above before it gets here.
    super.unbind();
  }
}
