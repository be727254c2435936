/*
 * Marks the sympathy-story tab as checked on every resume. Presses on the other three tabs go to
 * HomeActivity.resettHome with indices 0, 1 and 3, and pressing the current tab does nothing.
 */
package com.belrelor.mls.presentation.activity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.HomeTabView;

public class SympathyBaseActivity extends TemplateCollapsingToolbarActivity {
    @BindView(R.id.tabHome)
    public HomeTabView tabHome;
    @BindView(R.id.tabMyStory)
    public HomeTabView tabMyStory;
    @BindView(R.id.tabSympathyStory)
    public HomeTabView tabSympathyStory;
    @BindView(R.id.tabMore)
    public HomeTabView tabMore;


    @Override
    protected void onResume() {
        // The tabs are bound optionally, so a layout without them leaves this field null.
        // overridePendingTransition(0, 0) suppresses the transition animation of the switch that
        // brought this activity forward.
        if (tabSympathyStory != null)
            tabSympathyStory.setChecked(true);
        overridePendingTransition(0, 0);
        super.onResume();
    }

    @OnClick(R.id.tabHome)
    @Optional
    public void onHome() {
        HomeActivity.resettHome(this, 0);

    }

    @OnClick(R.id.tabMyStory)
    @Optional
    public void onMyStory() {
        HomeActivity.resettHome(this, 1);

    }

    @OnClick(R.id.tabSympathyStory)
    @Optional
    public void onSympathyStory() {

    }

    @OnClick(R.id.tabMore)
    @Optional
    public void onMore() {
        HomeActivity.resettHome(this, 3);

    }

}
