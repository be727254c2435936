/*
 * Binds six views of a MyStoryQuestListActivity by id into its fields: the quest RecyclerView, the
 * drop-down title bar, three count text views and the app bar. When only the activity is given,
 * the window's decor view is the root. unbind clears the same six fields and may run just once,
 * since it nulls target.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonDropDownTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;

public class MyStoryQuestListActivity_ViewBinding implements Unbinder {
  private MyStoryQuestListActivity target;

  public MyStoryQuestListActivity_ViewBinding(MyStoryQuestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoryQuestListActivity_ViewBinding(MyStoryQuestListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or has a different view
    // type, so a missing view fails at bind time instead of later as a null.
    target.rvQuestList = Utils.findRequiredViewAsType(source, R.id.rv_quest_list, "field 'rvQuestList'", RecyclerView.class);
    // The commonToolbar field is filled from the my_record_toolbar id, so renaming either side
    // means updating this line.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.my_record_toolbar, "field 'commonToolbar'", CommonDropDownTitlebar.class);
    target.tv_total_cnt = Utils.findRequiredViewAsType(source, R.id.tv_total_cnt, "field 'tv_total_cnt'", MLTextView.class);
    target.tv_write_cnt = Utils.findRequiredViewAsType(source, R.id.tv_write_cnt, "field 'tv_write_cnt'", MLTextView.class);
    target.tv_not_write_cnt = Utils.findRequiredViewAsType(source, R.id.tv_not_write_cnt, "field 'tv_not_write_cnt'", MLTextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MyStoryQuestListActivity target = this.target;
    // A repeated unbind throws rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestList = null;
    target.commonToolbar = null;
    target.tv_total_cnt = null;
    target.tv_write_cnt = null;
    target.tv_not_write_cnt = null;
    target.appbar = null;
  }
}
