/*
 * Looks up the five views of a sympathy story row and stores them in the holder: title, count,
 * image, tag and a margin spacer. Unbind releases each one. The adapter hides the spacer on the
 * last story row.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class HomeRecylerAdapter$SympathyStoryHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.SympathyStoryHolder target;

  public HomeRecylerAdapter$SympathyStoryHolder_ViewBinding(HomeRecylerAdapter.SympathyStoryHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException if its id is missing or the view's class does
    // not match. A layout change therefore breaks at holder creation rather than at bind time.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", MLTextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'countTextView'", MLTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTextView'", MLTextView.class);
    target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.SympathyStoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.countTextView = null;
    target.imageView = null;
    target.tagTextView = null;
    target.marginView = null;
  }
}
