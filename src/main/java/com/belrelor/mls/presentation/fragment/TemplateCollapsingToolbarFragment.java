/*
 * Base fragment for screens with a collapsing toolbar above a bottom-sheet tab bar. initToolbar,
 * called once the views are bound, expands the tab bar and ties it to the app bar offset: while
 * toggleBottomTab is set, a fully collapsed toolbar collapses the tab bar and any other offset
 * expands it. With autoExpand set, a full collapse re-expands the app bar after three seconds.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.component.MLFrag;

public class TemplateCollapsingToolbarFragment extends MLFrag {
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.loBottomTab)
    public RelativeLayout loBottomTab;

    protected HomeActivity activity;

    /**
     * Subclass switches: autoExpand enables the timed re-expand and toggleBottomTab lets the app
     * bar offset drive the tab bar; isCollapsed stops more than one re-expand being scheduled per
     * collapse.
     */
    protected boolean autoExpand = false;
    protected boolean isCollapsed = false;
    protected boolean toggleBottomTab = true;
    /**
     * Last state set by the offset listener on collapse; it is not updated on expand.
     */
    protected int currBottomState;

    @Override public void updateData(Bundle bundle){
    }

    protected void initToolbar() {
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // this code shows/hides lower main tabs and removes space in invisible part of tab
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // ratio is 1 when expanded and 0 when fully collapsed: height 300 with offset -300
                // gives 0, while offset -150 gives 0.5, which expands the tab bar.
                float ratio = 1.f - (float)Math.abs(verticalOffset)/ collapsingToolbar.getHeight();
                if(toggleBottomTab) {
                    if (ratio == 0f) {
                        currBottomState = BottomSheetBehavior.STATE_COLLAPSED;
                        bottomSheetBehavior.setState(currBottomState);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                if(autoExpand) {
                    if(ratio == 0f && !isCollapsed) {
                        // isCollapsed stays true until the delayed task runs, so further
                        // zero-offset callbacks in those 3000 ms schedule nothing.
                        isCollapsed = true;
                        //3초 뒤 처음 상태처럼 보이게 하기
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                expandAppbar();
                                isCollapsed = false;
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    protected void expandAppbar(){
        appbar.setExpanded(true);
    }
    @Override public void adjustScroll(int scrollHeight){
    }
    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pastVisiblesItems){
    }
}
