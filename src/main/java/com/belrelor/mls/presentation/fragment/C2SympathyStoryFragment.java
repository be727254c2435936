/*
 * Hosts two story tabs in a pager under a collapsing app bar and ties the app bar's offset to a
 * bottom tab sheet. onViewCreated binds the views, creates the two tab fragments, then sets up the
 * toolbar behaviour, the tab font and the pager in that order, because the pager adapter and the
 * scroll-top button use those two instances. Selecting a tab moves the pager and makes the
 * selected tab reload. The scroll-top button and results for request code 1 go to whichever tab is
 * current.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.ScrollTabHolder;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.widget.E_Font_Style;

public class C2SympathyStoryFragment extends TemplateCollapsingToolbarFragment {

    @BindView(R.id.commonToolbar)
    public CommonTitlebar commonToolbar;

    @BindView(R.id.tabs)
    public TabLayout tab;

    @BindView(R.id.pager)
    public PagingEnableViewPager viewPager;

    @BindView(R.id.btnScrollTop)
    public View top_btn;

    private AppBarLayout appbar;

    private PagerAdapter adapter;

    private SympathyStoryTab1 sympathyStoryTab1;
    private SympathyStoryTab2 sympathyStoryTab2;

    /**
     * Sets the inherited activity and turns autoExpand off, so the delayed re-expand in
     * initToolbar does not run for fragments made here while the flag stays false.
     */
    public static C2SympathyStoryFragment getInstance(HomeActivity activity) {
        C2SympathyStoryFragment fragment = new C2SympathyStoryFragment();
        fragment.activity = activity;
        fragment.autoExpand = false;
        return fragment;
    }

    public C2SympathyStoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.c2_sympathy_story_f, null);
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        appbar = v.findViewById(R.id.appbar);

        ButterKnife.bind(this, v);

        sympathyStoryTab1  = SympathyStoryTab1.getInstance();
        sympathyStoryTab2  = SympathyStoryTab2.getInstance();

        initToolbar();
        initTab();
        initPager();
    }

    @Override
    protected void initToolbar() {

        // Bottom Tab Toggle 기능 관련 변수
        final BottomSheetBehavior bottomSheetBehavior;
        // The sheet starts collapsed, and any drag is answered by forcing it to expanded, so the
        // user cannot drag it; otherwise its state follows the app bar through the offset listener
        // below.
        bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        // toggles the bottom tab and re-expands the app bar once fully collapsed
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha runs from 1 when the app bar is fully open down to 0 when it is fully
                // collapsed; for a 600-pixel toolbar, an offset of -300 gives 0.5.
                float alpha = 1F - (float) Math.abs(verticalOffset) / collapsingToolbar.getHeight();

                // With toggleBottomTab on, the sheet collapses only when the app bar is fully open
                // (alpha exactly 1) and expands at every other offset; currBottomState records the
                // collapse.
                if (toggleBottomTab) {
                    if (alpha == 1F) {
                        currBottomState =  BottomSheetBehavior.STATE_COLLAPSED;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                if(autoExpand){
                    // isCollapsed stops repeated offset callbacks at 0 from queuing more than one
                    // re-expand; it is cleared only after the 3000 ms delay has run expandAppbar.
                    if(alpha == 0F && !isCollapsed){
                        isCollapsed = true;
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

    private void initTab() {

        TabUtils.setTabTextFont(getActivity(), tab, E_Font_Style.NOTO_M);

    }

    private void initPager() {
        adapter = new PagerAdapter(getActivity().getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.setPagingDisabled();

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                viewPager.setCurrentItem(tabItem.getPosition());

                // setCurrentItem runs first, so getCurrentItem is the newly chosen position;
                // instantiateItem then returns the fragment for that page, which receives an empty
                // Bundle.
                MLFrag currentFragment = ((MLFrag) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()));
                currentFragment.updateData(new Bundle()); // 탭선택시 무조건 리로드
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab1) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab1) {
            }
        });

        top_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions match getItem: 0 scrolls the first tab's list to the top and 1 scrolls
                // the second.
                if (viewPager.getCurrentItem() == 1){
                    sympathyStoryTab2.listOnTop();
                }else if(viewPager.getCurrentItem() == 0) {
                    sympathyStoryTab1.listOnTop();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is routed to the current tab. Because getItem returns the stored
        // instances, the result reaches the same fragment that is shown in the pager.
        if(requestCode == 1){
            int selectedTabPos = viewPager.getCurrentItem();
            adapter.getItem(selectedTabPos).onActivityResult(requestCode, resultCode, data);
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * There are two titles, so getCount is 2 and only positions 0 and 1 are valid; getItem
         * returns null for any other position.
         */
        private final String[] TITLES = {"함께하는 공감", "모두의 이야기"};
        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;
        private ScrollTabHolder mListener;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
        }

        public void setTabHolderScrollingContent(ScrollTabHolder listener) {
            mListener = listener;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public MLFrag getItem(int position) {
            switch (position) {
                case 0:
                    return sympathyStoryTab1;
                case 1:
                    return sympathyStoryTab2;
                default:
                    return null;
            }
        }

        public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return mScrollTabHolders;
        }
    }
}
