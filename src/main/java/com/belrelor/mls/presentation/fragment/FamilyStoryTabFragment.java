/*
 * Builds a screen with a collapsing header and two tabs, the father story and the mother story,
 * each shown by a ParentStoryFragment created with "F" or "M". The layout id is set before the
 * base class creates the view, and onViewCreated binds the views and then sets up the toolbar,
 * header, tabs and pager in that order. The app bar's collapse offset decides whether the bottom
 * sheet is collapsed or expanded, and the user cannot drag the sheet open. The scroll-top button
 * expands the bar and scrolls the visible page, and activity results are passed on to whichever
 * page is current.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crittercism.app.Crittercism;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.presentation.activity.FriendActivity;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.widget.E_Font_Style;

/**
 * 아빠 이야기 / 엄마 이야기 탭을 보여주는 Fragment
 */
public class FamilyStoryTabFragment extends TemplateCollapsingToolbarFragment
{
    private static final String TAG = FamilyStoryTabFragment.class.getSimpleName();

    /**
     * Page positions used by PagerAdapter.getItem; the tab order matches TITLES.
     */
    public static final int TAB_FATHER_STORY = 0;
    public static final int TAB_MOTHER_STORY = 1;

    public interface UpdateProfileListener
    {
        void onUpdateProfile();
    }

    /**
     * 탭 전환 시 필요한 인덱스 값을 위하여
     */
    int mCurrentIndex = -1;

    @BindView(R.id.tabs)
    public TabLayout mSlidingTabLayout;

    @BindView(R.id.pager)
    public PagingEnableViewPager mViewPager;
    @BindView(R.id.my_story_toolbar)
    public CommonTitlebar commonToolbar;

    @BindView(R.id.btnScrollTop)
    public View btn_top;

    @BindView(R.id.tv_view_story)
    public MLTextView tvViewStory;
    @BindView(R.id.tv_write_story)
    public MLTextView tvWriteStory;


    /**
     * Holds one ParentStoryFragment per tab, so getItem returns the same instance every time it is
     * called.
     */
    private PagerAdapter mPagerAdapter;

    private final int REQ_WRITE_FAMILY_STORY = 4040;
    private final int REQ_VIEW_FAMILY_STORY = 5050;

    /**
     * 팩토리 인스턴스
     * @param activity the activity
     * @return FamilyStoryTabFragment 의 인스턴스
     */
    public static FamilyStoryTabFragment getInstance(HomeActivity activity)
    {
        FamilyStoryTabFragment f = new FamilyStoryTabFragment();
        // These are set on fields rather than in the arguments, so a fragment the system recreates
        // through its empty constructor starts without them.
        f.activity = activity;
        f.autoExpand = false;
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Assigned before delegating so the base onCreateView can use it.
        mLayout = R.layout.fragment_family_story_tab;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Records a Crittercism breadcrumb so crash reports show that this screen was opened.
        Crittercism.leaveBreadcrumb("FamilyStoryTabFragment started");

        // Binding must come before the init calls, because they all use the @BindView fields.
        ButterKnife.bind(this, view);

        initToolbar();
        initHeaderView();
        initTabLayout();
        initViewPager();

        if (btn_top != null)
        {
            btn_top.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // instantiateItem on a FragmentStatePagerAdapter returns the fragment it
                    // already holds for the current position, so scrollTop reaches the visible
                    // page; the cast matches getItem, which only returns ParentStoryFragment.
                    appbar.setExpanded(true);
                    ((ParentStoryFragment)(mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem()))).scrollTop();
                }
            });
        }

        // Starts at the page the pager shows after initViewPager has selected tab 0.
        mCurrentIndex = mViewPager.getCurrentItem();

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initToolbar()
    {
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener()
        {
            @Override
            public void onTitleBackPressed()
            {

            }

            @Override
            public void onTitleInnerBtnPressed()
            {

            }

            @Override
            public void onTitleEndBtnPressed()
            {

            }
        });


        /**
         * Collapsing Toolbar가 펼쳐져 있으면 Bottom Tab을 Collapsed하고
         * Collapsing Toolbar가 접히면 Bottom Tab을 Expand한다. 드래그로는 펼쳐지지 않는다.
         */
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        // Any drag is answered by forcing the sheet back to collapsed, so only this code changes
        // its state.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(View bottomSheet, int newState)
            {
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset)
            {

            }
        });

        // Starts collapsed before any offset callback arrives.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            /**
             * @param appBarLayout the appBarLayout
             * @param verticalOffset the CollapsingToolbarLayout 의 offset
             */
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // alpha is the share of the toolbar still showing: with a height of 600, an offset
                // of -30 gives 0.95 and keeps the bottom tab collapsed, while -300 gives 0.5 and
                // expands it.
                float alpha = 1 - (((float) Math.abs(verticalOffset)) / collapsingToolbar.getHeight());

                // When toggleBottomTab is false the sheet keeps whatever state it already has.
                if (toggleBottomTab == true)
                {
                    if (alpha > 0.9F)
                    {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    else
                    {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    private void initHeaderView()
    {
        tvWriteStory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Formatting with "%s" yields the constant's text unchanged.
                String url = String.format("%s", URLConstant.WEB_PAGE_FAMILY);
                WebContentsActivity.startActivity(getActivity(), url);
            }
        });


        tvViewStory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog's make-family button opens FriendActivity on its FAMILY tab, and the
                // cancel button only closes the dialog.
                new CommonDialog.Builder(activity)
                        .setTitle(getString(R.string.make_family))
                        .setMessage(R.string.make_family_comment)
                        .setPositiveButton(R.string.confirm, null)
                        .setPositiveButton(getString(R.string.make_family), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                Intent intent = new Intent(getActivity(), FriendActivity.class);
                                intent.putExtra("TAB", "FAMILY");
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getString(R.string.profile_friend_radio_cancel), null)
                        .show();
            }
        });

        tvViewStory.setText(tvViewStory.getText().toString());
        tvWriteStory.setText(tvWriteStory.getText().toString());

    }

    private void initTabLayout()
    {
        // Applies the NOTO_M font to the tab titles.
        TabUtils.setTabTextFont(getActivity(), mSlidingTabLayout, E_Font_Style.NOTO_M);
    }

    /**
     * ViewPager, PagerAdapter에 관련 설정을 한다.
     */
    private void initViewPager()
    {
        mViewPager.setPagingDisabled();
        // A limit of 3 is more than the two pages need, so neither page is destroyed while the
        // other is shown.
        mViewPager.setOffscreenPageLimit(3);
        // Pages are managed by the activity's fragment manager, not by this fragment's child
        // manager.
        mPagerAdapter = new PagerAdapter(getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // Keeps the tab indicator in step with the page being shown.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mSlidingTabLayout));

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // A tab tap moves the pager and records the selected index.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getPosition();
                mCurrentIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        mPagerAdapter.notifyDataSetChanged();
        // Selects the father tab when the screen starts.
        mSlidingTabLayout.getTabAt(0).select();
    }


    /**
     * Reads the theme's actionBarSize in pixels through the application context, returns -1 when
     * the attribute does not resolve, and recycles the TypedArray before returning.
     */
    protected int getActionBarSize()
    {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = getAppContext().obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }


    @Override
    public void onActivityResult(final int aRequestCode, final int aResultCode, final Intent aIntent)
    {
        super.onActivityResult(aRequestCode, aResultCode, aIntent);
        // getItem returns the cached page fragment for this index, creating it if needed, and that
        // fragment receives the result.
        mCurrentIndex = mViewPager.getCurrentItem();
        mPagerAdapter.getItem(mCurrentIndex).onActivityResult(aRequestCode, aResultCode, aIntent);

    }

    private void writeFamilyStory()
    {
    }

    private void viewWithFamily()
    {
    }


    /**
     * 아빠 이야기 / 엄마 이야기 Fragment를 제공하는 어댑터
     */
    public class PagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Cached page fragments; each is created the first time it is requested and reused after
         * that.
         */
        ParentStoryFragment fFragment;
        ParentStoryFragment mFragment;
        /**
         * Built when the adapter is constructed in initViewPager, where the fragment is attached
         * and getString can read resources.
         */
        private final String[] TITLES = {getString(R.string.father_story), getString(R.string.mother_story)};

        public PagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return TITLES[position];
        }

        @Override
        public int getCount()
        {
            // Two titles, so the pager has two pages.
            return TITLES.length;
        }

        @Override
        public MLFrag getItem(int position)
        {
            switch (position)
            {
                case TAB_FATHER_STORY:
                    if (fFragment == null)
                    {
                        fFragment = new ParentStoryFragment("F");

                    }
                    return fFragment;
                case TAB_MOTHER_STORY:
                    if (mFragment == null)
                    {
                        mFragment = new ParentStoryFragment("M");

                    }
                    return mFragment;


                // Any other position falls back to the father page.
                default:
                    if (fFragment == null)
                    {
                        fFragment = new ParentStoryFragment("F");
                    }
                    return fFragment;

            }
        }
    }

    @Override
    public void adjustScroll(int scrollHeight)
    {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition)
    {

    }

    @Override
    public void updateData(Bundle bundle)
    {

    }
}
