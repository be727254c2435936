/*
 * Binds the appbar, collapsing toolbar and bottom tab of TemplateCollapsingToolbarActivity, and
 * clears them again on unbind. All three use optional lookups, so a layout lacking any of them
 * leaves that field null instead of throwing. initToolbar relies on this through its null check of
 * loBottomTab.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belrelor.mls.R;

public class TemplateCollapsingToolbarActivity_ViewBinding implements Unbinder {
  private TemplateCollapsingToolbarActivity target;

  public TemplateCollapsingToolbarActivity_ViewBinding(TemplateCollapsingToolbarActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateCollapsingToolbarActivity_ViewBinding(TemplateCollapsingToolbarActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findOptionalViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.loBottomTab = Utils.findOptionalViewAsType(source, R.id.loBottomTab, "field 'loBottomTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TemplateCollapsingToolbarActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.collapsingToolbar = null;
    target.loBottomTab = null;
  }
}
