/*
 * Binds the event-list row's rounded image view into a HomeEventListAdapter.ViewHolder when
 * constructed and clears it on unbind, so construction must come first and unbind may run only
 * once.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.util.RoundedImageView;

public class HomeEventListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeEventListAdapter.ViewHolder target;

  @UiThread
  public HomeEventListAdapter$ViewHolder_ViewBinding(HomeEventListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_eventitem = Utils.findRequiredViewAsType(source, R.id.iv_eventitem, "field 'iv_eventitem'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEventListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eventitem = null;
  }
}
