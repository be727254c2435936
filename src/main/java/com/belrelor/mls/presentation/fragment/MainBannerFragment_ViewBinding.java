/*
 * Finds image_view in the inflated view and assigns it to the fragment's imageView. It throws if
 * that view is missing or of the wrong type. Unbind nulls the field again.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MainBannerFragment_ViewBinding implements Unbinder {
  private MainBannerFragment target;

  @UiThread
  public MainBannerFragment_ViewBinding(MainBannerFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBannerFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
