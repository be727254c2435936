/*
 * Binds the public-board row holder's title, description and new-item icon by id from the row's
 * root view, and unbind() nulls them again. The holder's body field is not set here; the holder
 * assigns it itself.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class C2SympathyStoryTab1Adapter$ViewHolderPublic_ViewBinding implements Unbinder {
  private C2SympathyStoryTab1Adapter.ViewHolderPublic target;

  public C2SympathyStoryTab1Adapter$ViewHolderPublic_ViewBinding(C2SympathyStoryTab1Adapter.ViewHolderPublic target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    target.icIsNew = Utils.findRequiredViewAsType(source, R.id.icIsNew, "field 'icIsNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    C2SympathyStoryTab1Adapter.ViewHolderPublic target = this.target;
    // A repeated unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.icIsNew = null;
  }
}
