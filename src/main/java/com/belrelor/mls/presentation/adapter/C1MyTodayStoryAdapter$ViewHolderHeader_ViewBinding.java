/*
 * ButterKnife binding that fills a ViewHolderHeader's month strip RecyclerView and write MLButton
 * from its inflated view. The constructor looks up both ids and throws if either is missing or of
 * the wrong class. unbind nulls the fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLButton;

public class C1MyTodayStoryAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private C1MyTodayStoryAdapter.ViewHolderHeader target;

  public C1MyTodayStoryAdapter$ViewHolderHeader_ViewBinding(
      C1MyTodayStoryAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    target.monthListView = Utils.findRequiredViewAsType(source, R.id.monthListView, "field 'monthListView'", RecyclerView.class);
    target.btnWrite = Utils.findRequiredViewAsType(source, R.id.btnWrite, "field 'btnWrite'", MLButton.class);
  }

  @Override
  public void unbind() {
    C1MyTodayStoryAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthListView = null;
    target.btnWrite = null;
  }
}
