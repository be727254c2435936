/*
 * Wires the guide row's text view and button into its holder from the inflated view, and undoes
 * that on unbind.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class HomeRecylerAdapter$GuideViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.GuideViewHolder target;

  public HomeRecylerAdapter$GuideViewHolder_ViewBinding(HomeRecylerAdapter.GuideViewHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException when the layout lacks this id or the view is not an
    // MLTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", MLTextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.GuideViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.button = null;
  }
}
