/*
 * Finds the flexbox that holds the channel chips in the channel row's item view and assigns it to
 * the holder. Unbind drops the holder reference and nulls the field.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.belrelor.mls.R;

public class HomeRecylerAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.ChannelViewHolder target;

  public HomeRecylerAdapter$ChannelViewHolder_ViewBinding(HomeRecylerAdapter.ChannelViewHolder target,
      View source) {
    this.target = target;

    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.ChannelViewHolder target = this.target;
    // Because target is cleared first, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
  }
}
