/*
 * Looks up the six views an ItemHolder needs in its cell layout and stores them in the holder's
 * public fields, and unbind nulls them again. findRequiredView fails when an id is missing from
 * the layout, so every listed id must exist in it. Clearing target on the first unbind makes any
 * later call throw.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyPetAdapter$ItemCell$ItemHolder_ViewBinding implements Unbinder {
  private MyPetAdapter.ItemCell.ItemHolder target;

  public MyPetAdapter$ItemCell$ItemHolder_ViewBinding(MyPetAdapter.ItemCell.ItemHolder target,
      View source) {
    this.target = target;

    target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", RelativeLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.textBirthday, "field 'textBirthday'", TextView.class);
    target.textBreed = Utils.findRequiredViewAsType(source, R.id.textBreed, "field 'textBreed'", TextView.class);
    // imgBadge is bound as a plain View, not an ImageView, since the holder only changes its
    // visibility.
    target.imgBadge = Utils.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
  }

  @Override
  public void unbind() {
    MyPetAdapter.ItemCell.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields lets the views be released while the holder object itself may
    // still be referenced.
    target.loBody = null;
    target.imgThumb = null;
    target.textName = null;
    target.textBirthday = null;
    target.textBreed = null;
    target.imgBadge = null;
  }
}
