/*
 * Screen with friends, family and blocked tabs, backed by a view pager. Selecting a tab moves the
 * pager and calls updateData on that page's fragment, with a cast chosen by tab position. The
 * title bar's end text opens FriendSearchActivity for a result, and any returned result refreshes
 * the fragment on the current page. The first tab is chosen from the "TAB" extra.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.fragment.BlockFriendsFragment;
import com.belrelor.mls.presentation.fragment.ProfileFamilyFragment;
import com.belrelor.mls.presentation.fragment.ProfileFriendsFragment;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.widget.E_Font_Style;

/**
 * [친구], [가족], [차단] 탭 화면
 */
public class FriendActivity extends SuperActivity {

    @BindView(R.id.vp_friends)
    public PagingEnableViewPager vpFriends;
    @BindView(R.id.friend_tab)
    public TabLayout mSlidingTabLayout;
    @BindView(R.id.friend_title_bar)
    public CommonTextbtnTitleBar mTitlebar;

    public static final int REQ_FRIEND_INFO = 2020;
    private PagerAdapter mPagerAdapter = null;
    private int requstMemNo;

    /**
     * Assigned nowhere in the shown code.
     */
    private int mTabIndex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing.
        requstMemNo = getIntent().getIntExtra("requstMemNo", 0);
        init();
    }

    private void init() {
        mTitlebar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleInnerTextPressed() {

            }

            @Override
            public void onTitleEndTextPressed() {
                startActivityForResult(new Intent(FriendActivity.this, FriendSearchActivity.class), REQ_FRIEND_INFO);
            }

            @Override
            public void onTitleBackPressed() {
                finish();
            }
        });

        TabUtils.setTabTextFont(this, mSlidingTabLayout, E_Font_Style.NOTO_M);
        vpFriends.setPagingDisabled();
        // With three pages, a limit of 2 keeps every page loaded whichever page is current.
        vpFriends.setOffscreenPageLimit(2);// 2개까지 캐싱
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // Page changes update the selected tab, so the pager and the tabs stay in step.
        vpFriends.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mSlidingTabLayout));
        vpFriends.setAdapter(mPagerAdapter);

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpFriends.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    // instantiateItem returns the fragment for the current position. The cast
                    // depends on getItem's order (0 friends, 1 family, 2 blocked).
                    ProfileFriendsFragment profileFriendsFragment = (ProfileFriendsFragment) vpFriends.getAdapter().instantiateItem(vpFriends, vpFriends.getCurrentItem());
                    profileFriendsFragment.updateData(new Bundle());
                } else if (tab.getPosition() == 1) {
                    ProfileFamilyFragment profileFamliyFragment = (ProfileFamilyFragment) vpFriends.getAdapter().instantiateItem(vpFriends, vpFriends.getCurrentItem());
                    profileFamliyFragment.updateData(new Bundle());
                } else {
                    BlockFriendsFragment blockFriendsFragment = (BlockFriendsFragment) vpFriends.getAdapter().instantiateItem(vpFriends, vpFriends.getCurrentItem());
                    blockFriendsFragment.updateData(new Bundle());
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
        /*
         * 전달받은 TAB 값에 따라 해당 탭을 선택
         */
        if(getIntent().hasExtra("TAB")){
            // "FRIEND" selects tab 0 and "FAMILY" selects tab 1. Any other value selects nothing
            // here, and a missing extra selects tab 0.
            if("FRIEND".equals(getIntent().getStringExtra("TAB")))
            mSlidingTabLayout.getTabAt(0).select();
            else if("FAMILY".equals(getIntent().getStringExtra("TAB")))
                mSlidingTabLayout.getTabAt(1).select();
        }
        else
            mSlidingTabLayout.getTabAt(0).select();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so every result refreshes the current page
        // with a null bundle.
        MLFrag mlFrag = (MLFrag) vpFriends.getAdapter().instantiateItem(vpFriends, vpFriends.getCurrentItem());
        mlFrag.updateData(null);

    }

    /**
     * The three fragments are created once in the constructor, and getItem hands back those same
     * instances.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Built when the adapter is created, from the activity's string resources.
         */
        private final String[] TITLES  = { getString(R.string.profile_friend), getString(R.string.profile_family), getString(R.string.profile_ban) };

        private ProfileFriendsFragment tab1 = null;
        private ProfileFamilyFragment tab2 = null;
        private BlockFriendsFragment tab3 = null;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            tab1 = ProfileFriendsFragment.newInstance(0);
            tab2 = ProfileFamilyFragment.newInstance(0);
            // The blocked tab gets 1 where the other two get 0.
            tab3 = BlockFriendsFragment.newInstance(1);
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
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return tab1;
                case 1:
                    return tab2;
                case 2:
                    return tab3;
            }

            // Any position outside 0 to 2 falls back to the friends fragment.
            return tab1;
        }
    }

}
