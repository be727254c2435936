/*
 * Keeps a bottom tab bar in step with a collapsing appbar for activities that extend this one.
 * initToolbar reads the bound fields, so it must run after binding. It turns the bottom tab into a
 * bottom sheet that is held expanded. It then listens to the appbar's offset, collapsing the sheet
 * only when the toolbar is fully scrolled away and expanding it otherwise.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;

public class TemplateCollapsingToolbarActivity extends SuperActivity {
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.loBottomTab)
    public RelativeLayout loBottomTab;

    protected boolean autoExpand = true;
    protected boolean isCollapsed = false;
    /**
     * Lets a subclass turn off the appbar-driven hiding and showing of the bottom tab; the drag
     * lock still applies.
     */
    protected boolean toggleBottomTab = true;

    protected void initToolbar() {

        // Without a bottom tab nothing is set up, including the appbar listener; when it exists,
        // appbar and collapsingToolbar must also be bound or the calls below throw.
        if (loBottomTab != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_DRAGGING:
                            // keep the bottom tab from being dragged away
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            break;
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });

            // Starts the tab visible before any scroll events arrive.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    float tVerticalOffsetAlpha;
                    // Fraction of the toolbar still showing: with a 300 px toolbar, offset -150
                    // gives 0.5 and offset -300 gives 0; the float cast keeps this from being
                    // integer division.
                    tVerticalOffsetAlpha = 1 - Math.abs(verticalOffset) / (float) collapsingToolbar.getHeight();
                    if (toggleBottomTab) {
                        // Only an exact 0, meaning a fully collapsed toolbar, hides the tab; any
                        // partial scroll shows it again.
                        if (tVerticalOffsetAlpha == 0) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                }
            });
        }
    }

    protected void expandAppbar() {
        appbar.setExpanded(true);
    }
}
