/*
 * Connects Home2Fragment's fields and its event click handler to views in the inflated layout, and
 * undoes those links on unbind.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;

public class Home2Fragment_ViewBinding extends TemplateCollapsingToolbarFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private Home2Fragment target;

  private View btnEvent;

  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the message names the field.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_event, "method 'onClickEvent'");
    btnEvent = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps opens the event
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    Home2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.recyclerView = null;

    // Removes the listener so the button no longer holds the fragment.
    btnEvent.setOnClickListener(null);
    btnEvent = null;

    // The superclass's bindings are released after this class's own.
    super.unbind();
  }
}
