/*
 * Hosts three story tabs in a ViewPager linked to a TabLayout, under a title bar whose back button
 * closes the screen. onCreate wires the title bar, tab font, pager and bottom area, then a top
 * button that scrolls the current tab's fragment back to its top. PagerAdapter creates the three
 * fragments once from the logged-in member number and returns those same instances from getItem.
 * That lets the activity call onResume, updateData and onActivityResult directly on them.
 * mCurrentPositon, updated on tab selection, decides which fragment receives those calls.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.ScrollTabHolder;
import com.belrelor.mls.presentation.fragment.MyFamilyFragment;
import com.belrelor.mls.presentation.fragment.MyStoryFragment;
import com.belrelor.mls.presentation.fragment.SympathyFragment;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.widget.E_Font_Style;

/***
 * 우리이야기 , 가족이야기 , 나의이야기
 */
public class MyStoryListActivity extends SuperActivity {
    /**
     * Created in initViewPager; onResume and onActivityResult dereference it, so initViewPager
     * must run in onCreate before those callbacks arrive.
     */
    PagerAdapter mPagerAdapter;
    @BindView(R.id.story_view_pager)
    public PagingEnableViewPager mViewPager;
    @BindView(R.id.story_tab)
    TabLayout storyTab;
    public CommonTitlebar mTitleBar;

    /**
     * Index 0 to 2 of the selected tab; it starts at 0, which matches the first tab, until a tab
     * is selected.
     */
    private int mCurrentPositon;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_story_list);
        // Views are looked up directly here, so these fields are set whether or not a binding
        // class has run.
        storyTab = (TabLayout) findViewById(R.id.story_tab);
        mViewPager = (PagingEnableViewPager) findViewById(R.id.story_view_pager);
        mTitleBar = (CommonTitlebar) findViewById(R.id.story_titlebar);
        mTitleBar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override public void onTitleBackPressed() {
                finish();
            }

            @Override public void onTitleInnerBtnPressed() {

            }

            @Override public void onTitleEndBtnPressed() {
            }
        });

        initTabLayout();
        initViewPager();
        initBottom();
        // mTopBtn comes from the superclass and is checked for null before a listener is attached.
        if (mTopBtn != null) {
            mTopBtn.setOnClickListener(new View.OnClickListener() {

                @Override public void onClick(View v) {
                    // instantiateItem returns the fragment already attached at the current
                    // position, so the scroll acts on the page being shown.
                    MLFrag fragment = (MLFrag) mViewPager.getAdapter()
                            .instantiateItem(mViewPager, mViewPager.getCurrentItem());
                    final AppBarLayout appbar = (AppBarLayout) findViewById(R.id.appbar);
                    // The app bar is expanded without animation before the fragment scrolls, so
                    // the whole screen returns to the top in one step.
                    appbar.setExpanded(true, false);
                    fragment.setScrollTop();
                }
            });
        }
    }

    @Override protected void onResume() {
        super.onResume();
        Analytics.trackState(AnalyticsState.mystory_story.value(), null);
        Config.collectLifecycleData(this);
        // getItem returns the stored fragment instance rather than a new one, so this forwards the
        // resume to the selected tab's fragment.
        mPagerAdapter.getItem(mCurrentPositon).onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    private void initTabLayout() {
        TabUtils.setTabTextFont(this, storyTab, E_Font_Style.NOTO_M);
    }

    private void initViewPager() {
        // Paging is switched off on the pager before the adapter is attached.
        mViewPager.setPagingDisabled();
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // The two listeners keep tabs and pages in step: a page change moves the tab indicator,
        // and a tab selection moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(storyTab));
        storyTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

                // Tab 선택 시 해당 화면의 데이터를 강제로 업데이트
                mCurrentPositon = tab.getPosition();
                // Because getItem hands back the same instances, updateData reaches the fragment
                // on screen, with null passed in every branch; for example, selecting the second
                // tab sets mCurrentPositon to 1 and refreshes the MyFamilyFragment.
                final Fragment item = mPagerAdapter.getItem(mCurrentPositon);
                if (item instanceof MyStoryFragment) {
                    ((MyStoryFragment) item).updateData(null);
                } else if(item instanceof MyFamilyFragment){
                    ((MyFamilyFragment) item).updateData(null);
                } else if(item instanceof SympathyFragment){
                    ((SympathyFragment) item).updateData(null);
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tells the now-attached pager to refresh its pages from the adapter.
        mPagerAdapter.notifyDataSetChanged();
    }


    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The array's length sets getCount to 3, and its order matches getItem's positions 0 to 2.
         */
        private final String[] TITLES = { "나의 이야기", "가족이야기", "우리이야기" };
        private ScrollTabHolder mListener;
        /**
         * Created empty in the constructor and only exposed through getScrollTabHolders.
         */
        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

        Fragment myStoryFragment;
        Fragment myFmailyFragment;
        Fragment sympathyStoryFragment;

        int memNo;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            // Fragments are created only when both user info and member info exist; otherwise all
            // three fields stay null and getItem returns null for every position.
            if (UserModel.getInstance().getUserInfo() != null && UserModel.getInstance()
                    .getUserInfo()
                    .getMemberInfo()
                    != null) {
                memNo = UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo();
                myStoryFragment = MyStoryFragment.getInstance(memNo, true);
                myFmailyFragment = MyFamilyFragment.getInstance(memNo, true);
                sympathyStoryFragment = SympathyFragment.getInstance(memNo, true);
            }
            mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
        }

        @Override public CharSequence getPageTitle(int position) {
            // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override public int getCount() {
            return TITLES.length;
        }

        @Override public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    //나의이야기
                    return myStoryFragment;
                case 1:
                    //가족이야기
                    return myFmailyFragment;
                case 2:
                    // 우리이야기
                    return sympathyStoryFragment;
                // Any other position falls back to the first tab's fragment.
                default:
                    return myStoryFragment;
            }
        }

        public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return mScrollTabHolders;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result reaches only the currently selected tab's fragment, after the superclass has
        // handled it.
        Fragment fragment = mPagerAdapter.getItem(mCurrentPositon);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
