/*
 * Binds the single image view of the specific open board holder from its item view and clears it
 * on unbind.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class HomeRecylerAdapter$SpecificOpenBoardViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.SpecificOpenBoardViewHolder target;

  public HomeRecylerAdapter$SpecificOpenBoardViewHolder_ViewBinding(
      HomeRecylerAdapter.SpecificOpenBoardViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView throws IllegalStateException, with the field
    // named in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.SpecificOpenBoardViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
