/*
 * Wires HomeFragment's view fields to views looked up by id in the inflated layout, and attaches
 * debounced click handlers that call the fragment's onScrollTop and onClickEvent. The parent
 * binding is built first and handles the base template's views, so this class covers only the home
 * screen's own views. The constructor must run once per view, and unbind must run once afterwards.
 * Unbind clears the fields and listeners this class set, then hands off to the parent. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.CustomViewPager;

public class HomeFragment_ViewBinding extends TemplateCollapsingToolbarFragment_ViewBinding {
  /**
   * Holds the fragment until unbind, which nulls it so a repeated unbind can be detected.
   */
  private HomeFragment target;

  private View btnScrollTopView;

  private View btnEventView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The parent binding runs first, so the template fields are set before any home-specific
    // lookup happens.
    super(target, source);

    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_mystory, "field 'mainViewPager'", CustomViewPager.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    // The quoted description only feeds the error message thrown when R.id.btnScrollTop is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnScrollTop, "field 'btnScrollTop' and method 'onScrollTop'");
    target.btnScrollTop = view;
    // The view is also kept here so unbind can still detach its listener after the fragment's
    // field has been nulled.
    btnScrollTopView = view;
    // Rapid repeat taps are suppressed, so a quick double tap calls onScrollTop only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollTop();
      }
    });
    target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tv_title_desc'", MLTextView.class);
    target.tv_write_start = Utils.findRequiredViewAsType(source, R.id.tv_write_start, "field 'tv_write_start'", MLTextView.class);
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.tv_write_desc = Utils.findRequiredViewAsType(source, R.id.tv_write_desc, "field 'tv_write_desc'", MLTextView.class);
    target.ll_recommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'll_recommand'", LinearLayout.class);
    // btn_event has no field on the fragment; this binding is its only reference, used later to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_event, "method 'onClickEvent'");
    btnEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is null only after a previous unbind, so a second call fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.mainViewPager = null;
    target.ivLeftArrow = null;
    target.btnScrollTop = null;
    target.tv_title_desc = null;
    target.tv_write_start = null;
    target.sv_main = null;
    target.tv_write_desc = null;
    target.ll_recommand = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable.
    btnScrollTopView.setOnClickListener(null);
    btnScrollTopView = null;
    btnEventView.setOnClickListener(null);
    btnEventView = null;

    // The parent is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
