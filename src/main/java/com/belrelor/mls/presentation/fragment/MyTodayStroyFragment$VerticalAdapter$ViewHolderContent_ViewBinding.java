/*
 * Binds the eight views of a story row in the vertical list to the holder's fields, and clears
 * them again. The constructor looks up each id in the inflated row. Utils.findRequiredView fails
 * if an id is missing, so the row layout must contain all eight. unbind first drops its own target
 * reference and then nulls every field, so it can run only once per binding.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyTodayStroyFragment$VerticalAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private MyTodayStroyFragment.VerticalAdapter.ViewHolderContent target;

  public MyTodayStroyFragment$VerticalAdapter$ViewHolderContent_ViewBinding(MyTodayStroyFragment.VerticalAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    // The body field is bound to the rootLayout id, so the row's root view must carry that id.
    target.body = Utils.findRequiredView(source, R.id.rootLayout, "field 'body'");
    target.cellLineTop = Utils.findRequiredView(source, R.id.cellLineTop, "field 'cellLineTop'");
    target.cellCircle = Utils.findRequiredView(source, R.id.cellCircle, "field 'cellCircle'");
    target.cellLineBottom = Utils.findRequiredView(source, R.id.cellLineBottom, "field 'cellLineBottom'");
    target.cellDateLabel = Utils.findRequiredViewAsType(source, R.id.cellDateLabel, "field 'cellDateLabel'", TextView.class);
    target.cellContentLabel = Utils.findRequiredViewAsType(source, R.id.cellContentLabel, "field 'cellContentLabel'", TextView.class);
    target.tv_show_content = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tv_show_content'", TextView.class);
    target.tv_share_type = Utils.findRequiredViewAsType(source, R.id.tv_share_type, "field 'tv_share_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTodayStroyFragment.VerticalAdapter.ViewHolderContent target = this.target;
    // A second unbind finds target already null and throws, rather than clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.cellLineTop = null;
    target.cellCircle = null;
    target.cellLineBottom = null;
    target.cellDateLabel = null;
    target.cellContentLabel = null;
    target.tv_show_content = null;
    target.tv_share_type = null;
  }
}
