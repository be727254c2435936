/*
 * ButterKnife binding for a story row holder: the constructor copies six views of the inflated
 * cell into the holder's fields, keeping the timeline lines and circle as plain Views. Each lookup
 * is required, so a missing id or a wrong view class fails at construction with the quoted field
 * name in the message. unbind clears the target reference first, which makes a repeat call throw,
 * then nulls every field.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class C1MyTodayStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private C1MyTodayStoryAdapter.ViewHolder target;

  public C1MyTodayStoryAdapter$ViewHolder_ViewBinding(C1MyTodayStoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The root layout id is bound to the field named body, which setItem uses as the row's click
    // target.
    target.body = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'body'", RelativeLayout.class);
    target.cellLineTop = Utils.findRequiredView(source, R.id.cellLineTop, "field 'cellLineTop'");
    target.cellCircle = Utils.findRequiredView(source, R.id.cellCircle, "field 'cellCircle'");
    target.cellLineBottom = Utils.findRequiredView(source, R.id.cellLineBottom, "field 'cellLineBottom'");
    target.cellDateLabel = Utils.findRequiredViewAsType(source, R.id.cellDateLabel, "field 'cellDateLabel'", TextView.class);
    target.cellContentLabel = Utils.findRequiredViewAsType(source, R.id.cellContentLabel, "field 'cellContentLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    C1MyTodayStoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.cellLineTop = null;
    target.cellCircle = null;
    target.cellLineBottom = null;
    target.cellDateLabel = null;
    target.cellContentLabel = null;
  }
}
