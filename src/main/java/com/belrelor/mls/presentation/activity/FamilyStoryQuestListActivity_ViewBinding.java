/*
 * ButterKnife binding for FamilyStoryQuestListActivity. It looks up six required views from the
 * activity window and assigns them to the activity's fields. There are no click bindings, so
 * unbind only nulls those fields, once.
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

public class FamilyStoryQuestListActivity_ViewBinding implements Unbinder {

    private FamilyStoryQuestListActivity target;

    public FamilyStoryQuestListActivity_ViewBinding(FamilyStoryQuestListActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public FamilyStoryQuestListActivity_ViewBinding(FamilyStoryQuestListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name is used in the error message.
        target.rvQuestList = Utils.findRequiredViewAsType(source, R.id.rv_quest_list, "field 'rvQuestList'", RecyclerView.class);
        // The commonToolbar field is bound to the my_record_toolbar id as a
        // CommonDropDownTitlebar.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.my_record_toolbar, "field 'commonToolbar'", CommonDropDownTitlebar.class);
        target.tv_total_cnt = Utils.findRequiredViewAsType(source, R.id.tv_total_cnt, "field 'tv_total_cnt'", MLTextView.class);
        target.tv_write_cnt = Utils.findRequiredViewAsType(source, R.id.tv_write_cnt, "field 'tv_write_cnt'", MLTextView.class);
        target.tv_not_write_cnt = Utils.findRequiredViewAsType(source, R.id.tv_not_write_cnt, "field 'tv_not_write_cnt'", MLTextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        FamilyStoryQuestListActivity target = this.target;
        // Guards against a second unbind; the call after the first one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared first, so any later call hits the guard above.
        this.target = null;

        // Nulling the fields lets the views be released while the activity object still exists.
        target.rvQuestList = null;
        target.commonToolbar = null;
        target.tv_total_cnt = null;
        target.tv_write_cnt = null;
        target.tv_not_write_cnt = null;
        target.appbar = null;
    }
}
