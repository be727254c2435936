/*
 * Copies references to the home screen's views into the matching fields of a HomeActivity and
 * clears them again. Each constructor looks up seven views by id in a source view and assigns each
 * to a HomeActivity field. unbind() sets those fields back to null, and it can be called only once
 * per binder.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.HomeTabView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // setContentView must already have run or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.fl_main_area = Utils.findRequiredViewAsType(source, R.id.fl_main_area, "field 'fl_main_area'", FrameLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", HomeTabView.class);
    target.tab_mystory = Utils.findRequiredViewAsType(source, R.id.tab_mystory, "field 'tab_mystory'", HomeTabView.class);
    target.tab_sympathy_story = Utils.findRequiredViewAsType(source, R.id.tab_sympathy_story, "field 'tab_sympathy_story'", HomeTabView.class);
    target.tab_more = Utils.findRequiredViewAsType(source, R.id.tab_more, "field 'tab_more'", HomeTabView.class);
    target.tabFamily = Utils.findRequiredViewAsType(source, R.id.tab_family, "field 'tabFamily'", HomeTabView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.fl_main_area = null;
    target.ll_tab = null;
    target.tab_home = null;
    target.tab_mystory = null;
    target.tab_sympathy_story = null;
    target.tab_more = null;
    target.tabFamily = null;
  }
}
