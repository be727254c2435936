/*
 * Finds the image and text views by id in the source and stores them in the target's public
 * fields. unbind clears both fields and throws if called a second time; no click handlers are
 * attached, so nothing else needs releasing.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.util.CircleImageView;

public class OpenBoardItemLayout_ViewBinding implements Unbinder {
  private OpenBoardItemLayout target;

  /**
   * Uses the target as the source, so ids are searched within the target's own children.
   */
  public OpenBoardItemLayout_ViewBinding(OpenBoardItemLayout target) {
    this(target, target);
  }

  public OpenBoardItemLayout_ViewBinding(OpenBoardItemLayout target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", MLTextView.class);
  }

  @Override
  public void unbind() {
    OpenBoardItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
