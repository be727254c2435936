/*
 * Its constructors look up the views with ids llv_list and titlebar, check their types and assign
 * them to BadgeActivity's fields. unbind clears those fields once and throws on a second call.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;

public class BadgeActivity_ViewBinding implements Unbinder {
  private BadgeActivity target;

  public BadgeActivity_ViewBinding(BadgeActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BadgeActivity_ViewBinding(BadgeActivity target, View source) {
    this.target = target;

    target.llv_list = Utils.findRequiredViewAsType(source, R.id.llv_list, "field 'llv_list'", ViewGroup.class);
    target.commonTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'commonTitlebar'", CommonTitlebar.class);
  }

  @Override
  public void unbind() {
    BadgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llv_list = null;
    target.commonTitlebar = null;
  }
}
