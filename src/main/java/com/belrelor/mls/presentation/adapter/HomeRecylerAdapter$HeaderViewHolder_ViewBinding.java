/*
 * Binds the section header row's single text view into its holder and clears it on unbind.
 * ButterKnife.bind in the holder's constructor reaches it.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class HomeRecylerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.HeaderViewHolder target;

  public HomeRecylerAdapter$HeaderViewHolder_ViewBinding(HomeRecylerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", MLTextView.class);
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.HeaderViewHolder target = this.target;
    // Guards against a repeated unbind; the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
