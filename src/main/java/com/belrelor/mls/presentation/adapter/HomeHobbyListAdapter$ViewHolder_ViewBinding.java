/*
 * Binds a hobby row's image, title and content views into a HomeHobbyListAdapter.ViewHolder when
 * constructed, and clears all three on unbind. Each view is looked up by id and cast to its type,
 * so the row layout must contain all three.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.RoundedImageView;

public class HomeHobbyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHobbyListAdapter.ViewHolder target;

  @UiThread
  public HomeHobbyListAdapter$ViewHolder_ViewBinding(HomeHobbyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_hobbyitem = Utils.findRequiredViewAsType(source, R.id.iv_hobbyitem, "field 'iv_hobbyitem'", RoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MLTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MLTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHobbyListAdapter.ViewHolder target = this.target;
    // Repeating unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hobbyitem = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
