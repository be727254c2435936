/*
 * Looks up the four bottom-tab views of SympathyBaseActivity, stores them in its tab fields and
 * sends their clicks to onHome, onMyStory, onSympathyStory and onMore. Every tab is optional: a
 * missing id leaves the field null and attaches no listener. Inherited views are bound first by
 * super and released last by super.unbind().
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.HomeTabView;

public class SympathyBaseActivity_ViewBinding extends TemplateCollapsingToolbarActivity_ViewBinding {
  private SympathyBaseActivity target;

  private View viewTabHome;

  private View viewTabMyStory;

  private View viewTabSympathyStory;

  private View viewTabMore;

  public SympathyBaseActivity_ViewBinding(SympathyBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SympathyBaseActivity_ViewBinding(final SympathyBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findViewById may return null. castView passes null through but throws if a view it finds is
    // not a HomeTabView.
    view = source.findViewById(R.id.tabHome);
    target.tabHome = Utils.castView(view, R.id.tabHome, "field 'tabHome'", HomeTabView.class);
    // The view is kept only when present, which is what unbind() tests before it removes the
    // listener.
    if (view != null) {
      viewTabHome = view;
      // Debounced like the other tabs, so a quick second tap on any debounced view is dropped
      // until clicks are enabled again on the main thread.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onHome();
        }
      });
    }
    view = source.findViewById(R.id.tabMyStory);
    target.tabMyStory = Utils.castView(view, R.id.tabMyStory, "field 'tabMyStory'", HomeTabView.class);
    if (view != null) {
      viewTabMyStory = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMyStory();
        }
      });
    }
    view = source.findViewById(R.id.tabSympathyStory);
    target.tabSympathyStory = Utils.castView(view, R.id.tabSympathyStory, "field 'tabSympathyStory'", HomeTabView.class);
    if (view != null) {
      viewTabSympathyStory = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSympathyStory();
        }
      });
    }
    view = source.findViewById(R.id.tabMore);
    target.tabMore = Utils.castView(view, R.id.tabMore, "field 'tabMore'", HomeTabView.class);
    if (view != null) {
      viewTabMore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMore();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SympathyBaseActivity target = this.target;
    // Throws if called twice, because the first call nulls target before clearing the tab fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabMyStory = null;
    target.tabSympathyStory = null;
    target.tabMore = null;

    // A null here means the tab was absent at bind time, so there is no listener to remove.
    if (viewTabHome != null) {
      viewTabHome.setOnClickListener(null);
      viewTabHome = null;
    }
    if (viewTabMyStory != null) {
      viewTabMyStory.setOnClickListener(null);
      viewTabMyStory = null;
    }
    if (viewTabSympathyStory != null) {
      viewTabSympathyStory.setOnClickListener(null);
      viewTabSympathyStory = null;
    }
    if (viewTabMore != null) {
      viewTabMore.setOnClickListener(null);
      viewTabMore = null;
    }

    super.unbind();
  }
}
