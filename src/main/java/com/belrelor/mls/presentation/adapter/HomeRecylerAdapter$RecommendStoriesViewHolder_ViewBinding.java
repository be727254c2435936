/*
 * Fills the recommended-stories holder with its background image, infinity scroll view, scroll bar
 * and indicator from the inflated row, then nulls them all on unbind. The adapter later moves the
 * indicator by changing its left margin.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.util.widget.KSInfinityScrollView;

public class HomeRecylerAdapter$RecommendStoriesViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.RecommendStoriesViewHolder target;

  public HomeRecylerAdapter$RecommendStoriesViewHolder_ViewBinding(
      HomeRecylerAdapter.RecommendStoriesViewHolder target, View source) {
    this.target = target;

    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'bgImageView'", ImageView.class);
    target.infinityScrollView = Utils.findRequiredViewAsType(source, R.id.infinityScrollView, "field 'infinityScrollView'", KSInfinityScrollView.class);
    target.scrollBar = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scrollBar'", RelativeLayout.class);
    // Fetched as a plain View, so only its presence is checked, not its type. A missing id still
    // throws IllegalStateException.
    target.scrollIndicator = Utils.findRequiredView(source, R.id.scroll_indicator, "field 'scrollIndicator'");
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.RecommendStoriesViewHolder target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImageView = null;
    target.infinityScrollView = null;
    target.scrollBar = null;
    target.scrollIndicator = null;
  }
}
