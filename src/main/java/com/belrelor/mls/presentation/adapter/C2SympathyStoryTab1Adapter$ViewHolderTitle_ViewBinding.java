/*
 * Binds the section title holder's top margin view and title text view from the row's root view,
 * and unbind() clears both fields.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class C2SympathyStoryTab1Adapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private C2SympathyStoryTab1Adapter.ViewHolderTitle target;

  public C2SympathyStoryTab1Adapter$ViewHolderTitle_ViewBinding(C2SympathyStoryTab1Adapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.marginTop = Utils.findRequiredView(source, R.id.marginTop, "field 'marginTop'");
    // The field is called text but its view id is textTitle; the quoted field name only appears in
    // the error message when the lookup fails.
    target.text = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    C2SympathyStoryTab1Adapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marginTop = null;
    target.text = null;
  }
}
