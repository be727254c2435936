/*
 * Binds C2SympathyStoryFragment's toolbar, tab layout, pager and scroll-top button by id once the
 * parent binding has bound its own fields, and undoes this in reverse order: it clears its four
 * fields first, then calls the parent's unbind. Each lookup is required, so a missing id fails
 * during construction, and a second unbind throws because the target is already cleared.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class C2SympathyStoryFragment_ViewBinding extends TemplateCollapsingToolbarFragment_ViewBinding {
  private C2SympathyStoryFragment target;

  public C2SympathyStoryFragment_ViewBinding(C2SympathyStoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonTitlebar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", PagingEnableViewPager.class);
    target.top_btn = Utils.findRequiredView(source, R.id.btnScrollTop, "field 'top_btn'");
  }

  @Override
  public void unbind() {
    C2SympathyStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.tab = null;
    target.viewPager = null;
    target.top_btn = null;

    super.unbind();
  }
}
