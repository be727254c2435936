/*
 * Assigns the open-boards row's add-button container and grid to its holder from the item view.
 * Unbind clears both after dropping the holder reference.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class HomeRecylerAdapter$OpenBoardsViewHolder_ViewBinding implements Unbinder {
  private HomeRecylerAdapter.OpenBoardsViewHolder target;

  public HomeRecylerAdapter$OpenBoardsViewHolder_ViewBinding(
      HomeRecylerAdapter.OpenBoardsViewHolder target, View source) {
    this.target = target;

    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", LinearLayout.class);
    // The grid is looked up as android.widget.GridLayout. A missing id or another widget type
    // throws IllegalStateException during holder creation.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecylerAdapter.OpenBoardsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
    target.gridLayout = null;
  }
}
