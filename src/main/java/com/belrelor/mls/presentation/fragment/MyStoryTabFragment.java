/*
 * Shows the user's story screen: a profile header over three tabbed pages (history, today's story,
 * movie) in a pager that cannot be swiped, inside a collapsing app bar. onViewCreated sets things
 * up in a fixed order: toolbar and bottom-sheet wiring, header sizes, profile listener and fetch,
 * tab font, then the pager and its adapter. Selecting a tab moves the pager, refreshes that page's
 * fragment and records the position in mCurrentIndex. The scroll-top button and onActivityResult
 * both read mCurrentIndex to reach the page shown. A missing profile or a 401 error clears the
 * stored session and leaves the screen.
 */
package com.belrelor.mls.presentation.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crittercism.app.Crittercism;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.api.model.Profile;
import com.belrelor.mls.domain.entity.ProfileImage;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.MyProfileInfoActivity;
import com.belrelor.mls.presentation.activity.MyStoryListActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MyStoryProfileView;
import com.belrelor.mls.presentation.component.ScrollTabHolder;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.ScrollUtils;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.belrelor.mls.util.widget.E_Font_Style;

@SuppressWarnings("ALL")
public class MyStoryTabFragment extends TemplateCollapsingToolbarFragment implements ScrollTabHolder {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = MyStoryTabFragment.class.getSimpleName();

    @BindView(R.id.tabs)
    public TabLayout mSlidingTabLayout;

    @BindView(R.id.pager)
    public PagingEnableViewPager mViewPager;

    @BindView(R.id.my_story_toolbar)
    public CommonTitlebar commonToolbar;

    @BindView(R.id.mystory_profile_view)
    public MyStoryProfileView myStoryProfileView;

    @BindView(R.id.btnScrollTop)
    public View btn_top;

    /**
     * The three page fragments are created once in the PagerAdapter constructor and kept here;
     * getItem hands back these same instances.
     */
    private MyStoryRecordFragment recordFragment;
    private MyTodayStroyFragment  storyFragment;
    private MyStoryMovieFragment  movieFragment;

    /**
     * Pixel size read from resources in initHeader; its negative becomes mMinHeaderTranslation.
     */
    private int mMinHeaderHeight;
    private int mHeaderHeight;
    private int mMinHeaderTranslation;
    /**
     * Tab index now shown; stays -1 until onViewCreated reads the pager, so the scroll-top button
     * does nothing before that.
     */
    int mCurrentIndex = -1;

    private String introduction;

    private PagerAdapter mPagerAdapter;

    public static final int TAB_MY_HISTORY    = 0;
    public static final int TAB_MY_TODAY_STORY    = 1;
    public static final int TAB_MY_LIFE_MOVIE = 2;

    /**
     * Request code for the profile screen, matched in onActivityResult to reload the profile.
     */
    private final int REQ_INTENT_MY_PROFILE = 3030;

    /**
     * Tab to select once the pager is built; only takes effect if set before initViewPager runs,
     * and it must be a valid tab index.
     */
    private int mSelect = TAB_MY_HISTORY;

    /**
     * Factory that stores the host activity and sets autoExpand to false, values the inherited
     * code reads later.
     */
    public static MyStoryTabFragment getInstance(HomeActivity home) {
        MyStoryTabFragment f = new MyStoryTabFragment();
        f.activity = home;
        f.autoExpand = false;
        return f;
    }

    /**
     * Bundle.getInt returns 0 when "position" is absent, so a bundle without it selects the
     * history tab.
     */
    @Override
    public void updateData(Bundle data) {
        if (data != null) {
            mSelect = data.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = R.layout.c1_mystory_f;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Records a crash-report breadcrumb before any setup runs.
        Crittercism.leaveBreadcrumb("MyStoryTabFragment started");
        super.onViewCreated(view, savedInstanceState);

        /** ButterKnife initialize */
        ButterKnife.bind(this, view);

        // The order matters: initToolbar uses the inherited app bar and bottom-tab views, and
        // initViewPager selects mSelect only after the adapter and tab listener exist.
        initToolbar();
        initHeader();
        setProfileView();
        initTabLayout();
        initViewPager();

        if (btn_top != null) {
            btn_top.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // instantiateItem returns the fragment already held for the current pager
                    // position, and the cast relies on mCurrentIndex matching that position.
                    if (mCurrentIndex == 0) {
                        appbar.setExpanded(true);
                        ((MyStoryRecordFragment) mViewPager.getAdapter().instantiateItem(mViewPager,
                                mViewPager.getCurrentItem())).scrollTop();
                    } else if (mCurrentIndex == 1) {
                        appbar.setExpanded(true);
                        ((MyTodayStroyFragment) mViewPager.getAdapter().instantiateItem(mViewPager,
                                mViewPager.getCurrentItem())).scrollTop();
                    } else if (mCurrentIndex == 2) {
                        appbar.setExpanded(true);
                        ((MyStoryMovieFragment) mViewPager.getAdapter().instantiateItem(mViewPager,
                                mViewPager.getCurrentItem())).scrollTop();
                    }
                }
            });
        }

        // Read again here because the tab-selected callback is the only other place that sets
        // mCurrentIndex, and it may not fire for the tab selected at start.
        mCurrentIndex = mViewPager.getCurrentItem();
    }

    /**
     * Opens the profile screen for a result; onActivityResult reloads the header when it returns
     * RESULT_OK.
     */
    private void goMyProfile() {
        Intent intent = new Intent(getActivity(), MyProfileInfoActivity.class);
        startActivityForResult(intent, REQ_INTENT_MY_PROFILE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {

            }

            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {
                goMyProfile();
            }
        });

        // Any user drag on the bottom sheet is snapped back to collapsed, so its state changes
        // only through the app-bar offset listener below.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        /**
         * AppBar OffsetChanged Listener
         */
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset i is zero or negative, so percent is the share of the collapsing toolbar
                // still shown; for height 600, i = -30 gives 0.95 and keeps the bottom tab
                // collapsed, while i = -90 gives 0.85 and expands it.
                float percent = 1f - (float) Math.abs(i) / (float) collapsingToolbar.getHeight();

                if (toggleBottomTab) {
                    if (percent > 0.9f) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    private void initHeader() {
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.mystory_header_diff_tab_height);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.mystory_header_height);
        // Negative so it can serve as the lower bound for an upward header translation.
        mMinHeaderTranslation = -mMinHeaderHeight;
    }

    /**
     * Also called again by the child fragments' UpdateProfileListener and after the profile screen
     * returns OK, so each call re-registers the listener and fetches the profile afresh.
     */
    private void setProfileView() {
        myStoryProfileView.setOnItemClickLisener(new MyStoryProfileView.OnItemClickLisener() {
            @Override
            public void onPicture(String url) {
                try {
                    // An empty picture URL sends the user to edit the profile; a non-empty one
                    // opens the full-screen photo viewer.
                    if (TextUtils.isEmpty(url)) {
                        goMyProfile();
                    } else {
                        try {
                            if (url != null && !url.equals("")) {
                                PhotoViewFragment.show(activity.getSupportFragmentManager(),
                                        "MyStoryTabFragment", "" + url);
                            }
                        } catch (ActivityNotFoundException e) {
                            Log.w(TAG, "ActivityNotFoundException !");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "profile show exception ", ex);
                }
            }

            @Override
            public void onProfile() {
                goMyProfile();
            }

            @Override
            public void onDescEdit() {
                goMyProfile();
            }

            @Override
            public void onStory() {
                Intent intent = new Intent(getContext(), MyStoryListActivity.class);
                startActivity(intent);
            }
        });

        ProfileApi.getInstance(getActivity()).getMystoryProfl(new Api.ApiHandler<Profile>() {
            @Override
            public void onApiSuccess(Profile profile) {
                // The reply can arrive after the fragment is detached; getActivity() is then null
                // and nothing is touched.
                if (getActivity() == null) {
                    return;
                }
                if (profile != null) {
                    // Keeps the earlier introduction when the new one is empty.
                    if (!TextUtils.isEmpty(profile.getIntrcnSntnc())) {
                        introduction = profile.getIntrcnSntnc();
                    }
                    myStoryProfileView.setData(profile);
                } else {
                    // A null profile while still marked as logged in is treated as a broken
                    // session: the user and stored tokens are cleared, the activity finishes and
                    // HomeActivity is started anew.
                    if (UserModel.getInstance().checkLogin()) {
                        Toast.makeText(getContext(), "사용자 세션에 오류가 발생하여 강제 로그아웃 합니다.", Toast.LENGTH_SHORT).show();
                        UserModel.getInstance().deleteUser();

                        if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty()) {
                            PreferenceUtil.setApiToken("");
                        }

                        if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty()) {
                            PreferenceUtil.setSnsKey("");
                        }

                        getActivity().finish();

                        Intent i = new Intent(getActivity(), HomeActivity.class);
                        startActivity(i);
                    }
                }
            }

            @Override
            public boolean onApiError(Exception ex) {
                if (getActivity() == null) {
                    return true;
                }

                // A 401 is detected by searching the exception's text; the session is cleared and
                // the home activity is switched to tab 4, while other errors only show a toast.
                if (ex.toString().contains("401")) {
                    if (UserModel.getInstance().checkLogin()) {
                        Toast.makeText(getContext(), "사용자 세션에 오류가 발생하여 강제 로그아웃 합니다.", Toast.LENGTH_SHORT).show();

                        if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty()) {
                            PreferenceUtil.setApiToken("");
                        }

                        if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty()) {
                            PreferenceUtil.setSnsKey("");
                        }

                        UserModel.getInstance().deleteUser();
                        ((HomeActivity) getActivity()).moveTab(4);
                    }
                } else {
                    Toast.makeText(getAppContext(), "프로필 가져오기 실패", Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });
    }

    /**
     * Callback the history and today-story pages use to make this fragment reload the profile
     * header.
     */
    public interface UpdateProfileListener {
        public void onUpdateProfile();
    }

    private void initTabLayout() {
        TabUtils.setTabTextFont(getActivity(),
                mSlidingTabLayout,
                E_Font_Style.NOTO_M);
    }

    private void initViewPager() {
        // Paging is turned off, so pages change only through tab selection; a limit of 3 keeps all
        // three pages alive.
        mViewPager.setPagingDisabled();
        mViewPager.setOffscreenPageLimit(3);

        // The adapter is built on the activity's fragment manager, not this fragment's child
        // manager.
        mPagerAdapter = new PagerAdapter(getActivity().getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // Keeps the tab indicator in step with the pager's position.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mSlidingTabLayout));

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection reloads the chosen page: history and movie get updateData with an
                // empty bundle, today's story gets resetData.
                mViewPager.setCurrentItem(tab.getPosition());

                switch (tab.getPosition()) {
                    case TAB_MY_HISTORY:
                        MyStoryRecordFragment f1 =
                                (MyStoryRecordFragment) mViewPager.getAdapter().instantiateItem(mViewPager,
                                        mViewPager.getCurrentItem());

                        f1.updateData(new Bundle());
                        break;
                    case TAB_MY_TODAY_STORY:
                        MyTodayStroyFragment f2 =
                                (MyTodayStroyFragment) mViewPager.getAdapter().instantiateItem(mViewPager,
                                        mViewPager.getCurrentItem());

                        f2.resetData();
                        break;
                    case TAB_MY_LIFE_MOVIE:
                        MyStoryMovieFragment f3 =
                                (MyStoryMovieFragment) mViewPager.getAdapter().instantiateItem(mViewPager,
                                        mViewPager.getCurrentItem());
                        f3.updateData(new Bundle());
                        break;
                }

                mCurrentIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // After notifyDataSetChanged, selecting mSelect fires onTabSelected only if it differs
        // from the tab already selected; getTabAt returns null for an index out of range.
        mPagerAdapter.notifyDataSetChanged();

        mSlidingTabLayout.getTabAt(mSelect).select();
    }

    /**
     * Resolves the actionBarSize theme attribute to pixels, returning -1 if it is not defined, and
     * recycles the TypedArray afterwards.
     */
    @SuppressWarnings("ResourceType")
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = getAppContext().obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // Scroll events from pages other than the one shown are ignored.
        if (mViewPager.getCurrentItem() != pagePosition) {
            return;
        }

        int scrollY = getScrollY(view);
        ScrollUtils.getFloat(-scrollY, mMinHeaderTranslation, 0);
        ScrollUtils.getFloat(-scrollY, mMinHeaderTranslation, 0);
        ScrollUtils.getFloat(scrollY / (float) (mMinHeaderHeight - getActionBarSize()), 0.0f, 1.0f);
    }

    /**
     * Estimates how far a list has scrolled by assuming every row is as tall as the first visible
     * child.
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();

        int flexibleSpaceHeight = mHeaderHeight;
        int heightFromTopToCurrentPosition;
        // Only when past the first row is the header height added; e.g. first visible row 3, row
        // height 100, top -20 and header 500 give 20 + 300 + 500 = 820, while row 0 with top -40
        // gives 40.
        if (firstVisiblePosition < 1) {
            heightFromTopToCurrentPosition = -top + firstVisiblePosition * c.getHeight();
        } else {
            heightFromTopToCurrentPosition = -top + firstVisiblePosition * c.getHeight() + flexibleSpaceHeight;
        }

        return heightFromTopToCurrentPosition;
    }

    /**
     * Limits value to [min, max]; clamp(1.5f, 0f, 1f) returns 1f, and when min exceeds max the
     * result is min because the max bound is applied first.
     */
    public static float clamp(float value, float min, float max) {
        value = Math.min(value, max);
        value = Math.max(value, min);
        return value;
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles are read from resources when the adapter is constructed, so the fragment must be
         * attached to a context by then.
         */
        private final String TITLES[] = {getString(R.string.tab_my_history),
                getString(R.string.tab_today_story),
                    getString(R.string.tab_my_movie)};

        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            mScrollTabHolders = new SparseArrayCompat<>();

            // Constructing the adapter replaces the three page-fragment fields in the outer class.
            recordFragment = MyStoryRecordFragment.newInstance(new UpdateProfileListener() {
                @Override
                public void onUpdateProfile() {
                    setProfileView();
                }
            });
            storyFragment = MyTodayStroyFragment.newInstance(new UpdateProfileListener() {
                @Override
                public void onUpdateProfile() {
                    setProfileView();
                }
            });

            movieFragment = new MyStoryMovieFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * Returns the pre-built instances; any position outside 0..2 falls back to the history
         * fragment.
         */
        @Override
        public MLFrag getItem(int position) {
            switch (position) {
                case TAB_MY_HISTORY:
                    return recordFragment;
                case TAB_MY_TODAY_STORY:
                    return storyFragment;
                case TAB_MY_LIFE_MOVIE:
                    return movieFragment;
            }

            return recordFragment;
        }

        public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return mScrollTabHolders;
        }
    }

    /**
     * Shows a loading dialog with a no-op cancel handler, sends the new image URL, then hides the
     * dialog and either updates the header image or shows a failure toast.
     */
    private void setProfileImage(String name, String imgUrl) {
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {

            }
        });

        ProfileApi.getInstance(getActivity()).modProflImgUrlInfo(imgUrl, new Api.ApiHandler<ProfileImage>() {
            @Override
            public void onApiSuccess(ProfileImage profileImage) {
                // Skips UI updates, including hiding the dialog, when the fragment is detached.
                if (getActivity() == null) {
                    return;
                }

                hideLoading();
                myStoryProfileView.setProfileImage(profileImage.getImageUrl());
            }

            @Override
            public boolean onApiError(Exception ex) {
                if (getActivity() == null) {
                    return true;
                }

                hideLoading();

                Toast.makeText(getActivity(), "사진 업로드 실패!", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the profile screen reloads the header.
        if (requestCode == REQ_INTENT_MY_PROFILE && resultCode == Activity.RESULT_OK) {
            setProfileView();
        }

        // Every result, whatever its request code, is then passed to the fragment of the page now
        // shown.
        mCurrentIndex = mViewPager.getCurrentItem();
        mPagerAdapter.getItem(mCurrentIndex).onActivityResult(requestCode, resultCode, data);
    }
}
