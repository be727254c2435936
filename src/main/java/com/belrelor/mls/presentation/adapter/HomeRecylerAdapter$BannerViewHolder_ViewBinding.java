/*
 * Looks up the banner row's scroll view and page counter in the inflated item view, stores them in
 * the holder's fields, and releases them on unbind. ButterKnife.bind in the holder's constructor
 * creates it.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.widget.KSInfinityScrollView;

public class HomeRecylerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.BannerViewHolder target;

  public HomeRecylerAdapter$BannerViewHolder_ViewBinding(HomeRecylerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has another type. The quoted
    // field name goes into that message.
    target.infinityScrollView = Utils.findRequiredViewAsType(source, R.id.infinityScrollView, "field 'infinityScrollView'", KSInfinityScrollView.class);
    target.pageCounterTextView = Utils.findRequiredViewAsType(source, R.id.page_counter, "field 'pageCounterTextView'", MLTextView.class);
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infinityScrollView = null;
    target.pageCounterTextView = null;
  }
}
