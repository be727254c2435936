/*
 * Attaches SympathyPublicDetailActivity's fields and click handlers to its layout and removes them
 * in unbind. The base collapsing-toolbar binding runs first, then nine fields are filled; two of
 * them, ll_pre and ll_next, also get click handlers. Four more views exist only as click targets
 * for adding a comment, liking, commenting and sharing. btnScrollTop is bound only when present.
 * Each click view is stored in a private field so unbind can detach its listener before the base
 * binding clears its own part.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MentionEditText;

public class SympathyPublicDetailActivity_ViewBinding extends TemplateCollapsingToolbarActivity_ViewBinding {
  private SympathyPublicDetailActivity target;

  /**
   * Each of these views is held only so unbind can remove the click listener set on it.
   */
  private View llPreView;

  private View llNextView;

  private View btnCommentView;

  private View btnScrollTopView;

  private View llLikeView;

  private View llCommentView;

  private View llShareView;

  @UiThread
  public SympathyPublicDetailActivity_ViewBinding(SympathyPublicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SympathyPublicDetailActivity_ViewBinding(final SympathyPublicDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonOptionTitlebar.class);
    // mRecyclerView is filled from the view with id listComment.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listComment, "field 'mRecyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", MentionEditText.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", MLTextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", MLTextView.class);
    target.ll_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    View view;
    // ll_pre is looked up once as a plain View and then cast, so the same view serves as both the
    // field and the click source; the message names both uses for the exception raised if it is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_pre, "field 'll_pre' and method 'll_pre'");
    target.ll_pre = Utils.castView(view, R.id.ll_pre, "field 'll_pre'", LinearLayout.class);
    llPreView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run ll_pre twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'll_next'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_next();
      }
    });
    // btnComment has no field; it only calls onAddComment.
    view = Utils.findRequiredView(source, R.id.btnComment, "method 'onAddComment'");
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddComment();
      }
    });
    // Plain findViewById: if the layout lacks btnScrollTop nothing is bound and unbind skips it;
    // when present its handler is onScrollPosition.
    view = source.findViewById(R.id.btnScrollTop);
    if (view != null) {
      btnScrollTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScrollPosition();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onLike'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onComment'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    SympathyPublicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.mRecyclerView = null;
    target.etComment = null;
    target.tv_like_count = null;
    target.tv_comment_count = null;
    target.ll_bottom_sheet = null;
    target.rootView = null;
    target.ll_pre = null;
    target.ll_next = null;

    // These listeners are removed without null checks because the required lookups above ensure
    // the views were found.
    llPreView.setOnClickListener(null);
    llPreView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    if (btnScrollTopView != null) {
      btnScrollTopView.setOnClickListener(null);
      btnScrollTopView = null;
    }
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
