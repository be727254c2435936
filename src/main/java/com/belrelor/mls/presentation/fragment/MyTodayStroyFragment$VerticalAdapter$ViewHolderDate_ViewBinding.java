/*
 * Binds the header row's views to the holder's fields, and clears them again. These are the month
 * strip RecyclerView, the write button, the two year arrows with their surrounding layouts, and
 * the year label. The constructor casts each looked-up view to its declared type, so a layout
 * whose view has a different class fails at bind time. unbind nulls the target reference before
 * clearing the seven fields, so a repeated call throws IllegalStateException.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;

public class MyTodayStroyFragment$VerticalAdapter$ViewHolderDate_ViewBinding implements Unbinder {
  private MyTodayStroyFragment.VerticalAdapter.ViewHolderDate target;

  public MyTodayStroyFragment$VerticalAdapter$ViewHolderDate_ViewBinding(MyTodayStroyFragment.VerticalAdapter.ViewHolderDate target,
      View source) {
    this.target = target;

    target.monthListView = Utils.findRequiredViewAsType(source, R.id.monthListView, "field 'monthListView'", RecyclerView.class);
    target.btnWrite = Utils.findRequiredViewAsType(source, R.id.btnWrite, "field 'btnWrite'", MLButton.class);
    target.ib_pre_year = Utils.findRequiredViewAsType(source, R.id.ib_pre_year, "field 'ib_pre_year'", ImageButton.class);
    target.ib_next_year = Utils.findRequiredViewAsType(source, R.id.ib_next_year, "field 'ib_next_year'", ImageButton.class);
    // txt_year must be an MLTextView, because the adapter writes the displayed year into it
    // through setText.
    target.txt_year = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txt_year'", MLTextView.class);
    target.rl_pre_year = Utils.findRequiredViewAsType(source, R.id.rl_pre_year, "field 'rl_pre_year'", RelativeLayout.class);
    target.rl_next_year = Utils.findRequiredViewAsType(source, R.id.rl_next_year, "field 'rl_next_year'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyTodayStroyFragment.VerticalAdapter.ViewHolderDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthListView = null;
    target.btnWrite = null;
    target.ib_pre_year = null;
    target.ib_next_year = null;
    target.txt_year = null;
    target.rl_pre_year = null;
    target.rl_next_year = null;
  }
}
