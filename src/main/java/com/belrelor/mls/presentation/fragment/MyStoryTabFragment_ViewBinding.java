/*
 * Looks up the fragment's five views by id in the inflated view and assigns them to its fields,
 * after the inherited bindings are made. Missing ids or wrong types are reported with the field's
 * name. unbind clears these fields and then the inherited ones; a second unbind throws
 * IllegalStateException.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MyStoryProfileView;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class MyStoryTabFragment_ViewBinding extends TemplateCollapsingToolbarFragment_ViewBinding {
  private MyStoryTabFragment target;

  /**
   * The superclass binds first, so inherited views exist before this screen's fields are filled.
   */
  public MyStoryTabFragment_ViewBinding(MyStoryTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", PagingEnableViewPager.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.my_story_toolbar, "field 'commonToolbar'", CommonTitlebar.class);
    target.myStoryProfileView = Utils.findRequiredViewAsType(source, R.id.mystory_profile_view, "field 'myStoryProfileView'", MyStoryProfileView.class);
    target.btn_top = Utils.findRequiredView(source, R.id.btnScrollTop, "field 'btn_top'");
  }

  @Override
  public void unbind() {
    MyStoryTabFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.commonToolbar = null;
    target.myStoryProfileView = null;
    target.btn_top = null;

    super.unbind();
  }
}
