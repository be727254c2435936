/*
 * Connects CropActivity's fields and click methods to its views. The one-argument constructor
 * looks them up in the window's decor view, assigns commonToolbar and imgToCrop, and attaches
 * debouncing click listeners that call onRotate and onSave. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonToolbar;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  /**
   * Kept so that unbind can remove the listeners it attached.
   */
  private View viewRotate;

  private View viewSave;

  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonToolbar.class);
    target.imgToCrop = Utils.findRequiredViewAsType(source, R.id.imgToCrop, "field 'imgToCrop'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRotate, "method 'onRotate'");
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // target is cleared before anything else, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.imgToCrop = null;

    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
