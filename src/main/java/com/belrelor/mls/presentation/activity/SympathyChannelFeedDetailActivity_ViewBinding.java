/*
 * Binds the feed detail screen's views to fields of SympathyChannelFeedDetailActivity and routes
 * clicks on seven views to its handler methods, after the base class has bound its own views.
 * Construction looks up every view in the source hierarchy. Each view that gets a listener is kept
 * in a private field, so that unbind can detach its listener later. unbind clears the activity's
 * fields and listeners and then calls the base class, and it may run only once per instance.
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

public class SympathyChannelFeedDetailActivity_ViewBinding extends SympathyBaseActivity_ViewBinding {
  private SympathyChannelFeedDetailActivity target;

  /**
   * These fields hold the click-bound views; unbind needs them to remove listeners even after the
   * activity's fields are nulled.
   */
  private View view7f090295;

  private View view7f090291;

  private View view7f090080;

  private View view7f090076;

  private View view7f09028a;

  private View view7f090285;

  private View view7f09029a;

  public SympathyChannelFeedDetailActivity_ViewBinding(
      SympathyChannelFeedDetailActivity target) {
    // With no explicit source, views are looked up under the window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SympathyChannelFeedDetailActivity_ViewBinding(
      final SympathyChannelFeedDetailActivity target, View source) {
    // The base binding runs first, so fields declared in SympathyBaseActivity are set before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.option_title_bar, "field 'commonToolbar'", CommonOptionTitlebar.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.listComment, "field 'listComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", MentionEditText.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", MLTextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", MLTextView.class);
    target.ll_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // The same ll_pre view is stored in a field and also given a click handler, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.ll_pre, "field 'll_pre' and method 'll_pre'");
    target.ll_pre = Utils.castView(view, R.id.ll_pre, "field 'll_pre'", LinearLayout.class);
    view7f090295 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls ll_pre
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'll_next'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_next();
      }
    });
    // Optional view: only present in some layouts
    view = source.findViewById(R.id.btnScrollTop);
    // When the layout has no btnScrollTop, no listener is set and view7f090080 stays null, which
    // unbind checks for.
    if (view != null) {
      view7f090080 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onScrollPosition();
        }
      });
    }
    // btnComment gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnComment, "method 'onAddComment'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onLike'");
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onComment'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    SympathyChannelFeedDetailActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.listComment = null;
    target.etComment = null;
    target.tv_like_count = null;
    target.tv_comment_count = null;
    target.ll_bottom_sheet = null;
    target.rootView = null;
    target.ll_pre = null;
    target.ll_next = null;

    // Removing listeners stops the views from keeping the activity reachable through the anonymous
    // handlers.
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    // This null check matches the optional lookup in the constructor, so a layout without
    // btnScrollTop does not throw here.
    if (view7f090080 != null) {
      view7f090080.setOnClickListener(null);
      view7f090080 = null;
    }
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;

    // The base bindings are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
