/*
 * Fills the four view fields of the adapter's question header holder by looking up each id under
 * the supplied root view, and sets them back to null in unbind. Unbind may be called once. The
 * stored target is cleared before the fields, so any later call throws instead of touching a
 * released holder.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyChannelFeedListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SympathyChannelFeedListAdapter.ViewHolderHeader target;

  public SympathyChannelFeedListAdapter$ViewHolderHeader_ViewBinding(
      SympathyChannelFeedListAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.textQ = Utils.findRequiredViewAsType(source, R.id.textQ, "field 'textQ'", TextView.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.textSource, "field 'textSource'", TextView.class);
  }

  /**
   * Marked CallSuper so that any override still runs this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SympathyChannelFeedListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.img = null;
    target.textQ = null;
    target.textSource = null;
  }
}
