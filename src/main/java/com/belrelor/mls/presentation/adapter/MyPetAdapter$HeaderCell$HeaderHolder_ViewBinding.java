/*
 * Wires a HeaderHolder to the views of its header layout. The constructor looks up the count text
 * view and puts a debounced click listener on the add button that calls onAddPet. unbind detaches
 * that listener and drops the references. A second unbind throws, because the first one already
 * cleared target.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyPetAdapter$HeaderCell$HeaderHolder_ViewBinding implements Unbinder {
  private MyPetAdapter.HeaderCell.HeaderHolder target;

  /**
   * Kept only so unbind can take the click listener back off the add button.
   */
  private View btnAddPetView;

  public MyPetAdapter$HeaderCell$HeaderHolder_ViewBinding(MyPetAdapter.HeaderCell.HeaderHolder target,
      View source) {
    this.target = target;

    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAddPet, "method 'onAddPet'");
    btnAddPetView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onAddPet, so one tap
    // does not start several adds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPet();
      }
    });
  }

  @Override
  public void unbind() {
    MyPetAdapter.HeaderCell.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCount = null;

    btnAddPetView.setOnClickListener(null);
    btnAddPetView = null;
  }
}
