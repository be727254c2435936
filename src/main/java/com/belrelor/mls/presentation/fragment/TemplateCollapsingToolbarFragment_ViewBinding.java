/*
 * Binds the collapsing-toolbar views of an inflated layout into a
 * TemplateCollapsingToolbarFragment and clears them again. All lookups happen in the constructor.
 * unbind must come after it and may run only once.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belrelor.mls.R;

public class TemplateCollapsingToolbarFragment_ViewBinding implements Unbinder {
  private TemplateCollapsingToolbarFragment target;

  public TemplateCollapsingToolbarFragment_ViewBinding(TemplateCollapsingToolbarFragment target,
      View source) {
    this.target = target;

    // These are optional lookups. If the layout lacks one of these ids, the field is left null
    // instead of failing, so the fragment has to null-check appbar, collapsingToolbar and
    // loBottomTab.
    target.appbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findOptionalViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.loBottomTab = Utils.findOptionalViewAsType(source, R.id.loBottomTab, "field 'loBottomTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TemplateCollapsingToolbarFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.collapsingToolbar = null;
    target.loBottomTab = null;
  }
}
