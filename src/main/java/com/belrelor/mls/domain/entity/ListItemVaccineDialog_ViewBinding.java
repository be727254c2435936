/*
 * Binds the chk and text fields of a ListItemVaccineDialog to views found under a source view when
 * constructed; unbind() sets both fields back to null.
 */
package com.belrelor.mls.domain.entity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class ListItemVaccineDialog_ViewBinding implements Unbinder {
  private ListItemVaccineDialog target;

  public ListItemVaccineDialog_ViewBinding(ListItemVaccineDialog target) {
    // Uses the target itself as the root view to search.
    this(target, target);
  }

  public ListItemVaccineDialog_ViewBinding(ListItemVaccineDialog target, View source) {
    this.target = target;

    // The lookup throws if no view with that id exists, and the quoted text names the field in
    // that error.
    target.chk = Utils.findRequiredView(source, R.id.chk, "field 'chk'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemVaccineDialog target = this.target;
    // A second call to unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chk = null;
    target.text = null;
  }
}
