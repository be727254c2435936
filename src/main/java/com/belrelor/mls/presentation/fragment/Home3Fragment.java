/*
 * Builds the home screen and fills it from one main-data response: a recommended-story pager, an
 * event button with a "new" badge, a hobby channel list, an event banner list and an open-board
 * grid. A second request, made shortly after each resume, fetches writing guidance and decides
 * whether the guide area shows a writing prompt, a login prompt or nothing. The app bar's vertical
 * offset drives the toolbar colors, whether pull-to-refresh is allowed and the bottom sheet state.
 * Each init method creates the views and adapters its matching set method fills, so all init calls
 * in onCreateView come before requestMainData; pull-to-refresh repeats that request.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crittercism.app.Crittercism;
import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.api.impl.Main2Api;
import com.belrelor.mls.api.model.AllStoryCount;
import com.belrelor.mls.api.model.CateCode2;
import com.belrelor.mls.api.model.GuidanceWords;
import com.belrelor.mls.api.model.HomeAllData;
import com.belrelor.mls.api.model.HomeBanner;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.image.util.ImageUtil;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.NewEventActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelListActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.presentation.adapter.HomeEventListAdapter;
import com.belrelor.mls.presentation.adapter.HomeHobbyListAdapter;
import com.belrelor.mls.presentation.adapter.HomeImagePagerAdapter;
import com.belrelor.mls.presentation.component.HomeNestedScrollView;
import com.belrelor.mls.presentation.component.HomeSwipeRefreshLayout;
import com.belrelor.mls.presentation.component.HorizontalRecyclerView;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.OpenBoardItemLayout;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.ImageButtonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.MyGlideModule;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.ArrayList;

/**
 * Fragment whose views are wired once in onCreateView and refilled by each main-data response;
 * hosts must implement OnFragmentInteractionListener or attaching fails.
 */
public class Home3Fragment extends TemplateCollapsingToolbarFragment {

    private OnFragmentInteractionListener mListener;
    private MLTextView txt_count, txt_totalCount;
    private ViewPager homeInfiniteViewPager;
    private HomeEventListAdapter homeEventListAdapter;
    private HomeImagePagerAdapter homeImagePagerAdapter;
    private HomeHobbyListAdapter homeHobbyListAdapter;
    private ImageView imgTitle, img_event_new;
    private Button img_event, btn_guide;
    private FrameLayout btn_event;
    /**
     * True while the toolbar is in its white style, so the offset listener swaps colors and images
     * only when the style actually changes rather than on every scroll step.
     */
    private boolean isVOffsetClose;
    private MLTextView tv_event, tv_guide, tv_write, tv_nick;
    private LinearLayout ll_guide, ll_write, total;
    private RelativeLayout rl_event, rl_hobby;
    private GridLayout gridLayout;
    private HorizontalRecyclerView rv_event, rv_hobby;
    private Toolbar toolbar_header;
    /**
     * Latest main-data response; the delayed part of requestMainData reads this field when it
     * runs, not the response it was posted for.
     */
    protected HomeAllData homeAllData;
    /**
     * Set only by the write-count response: true when the user's total write count is zero.
     */
    public boolean noStoryUser;
    private Context mContext;
    public AppBarLayout appBar;
    private GuidanceWords mGuidanceWords;
    /**
     * Last raw page index selected in the recommend pager; the shown number is this index modulo
     * mRecommandCount, plus one.
     */
    private int mRecommandPosition;
    /**
     * Number of recommended stories from the last response; zero means no data, and the page
     * listener then ignores page changes.
     */
    private int mRecommandCount;
    public View btnScrollTop;
    /**
     * Reset to false before each guidance request and set to true when that request returns no
     * guidance; setGuide shows the login prompt only when this is true and no guidance is stored.
     */
    public Boolean isNotLogin = false;
    private Handler mAutoPagerHandler = new Handler(Looper.getMainLooper());
    private Handler mPagerFlingHandler = new Handler(Looper.getMainLooper());
    public static final int PAGER_DELAY = 4700;
    public Home3Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home3, container, false);

        // Base context of the host activity, kept for the dp-to-pixel conversion in
        // mPagerFlingRunnable.
        mContext = this.getActivity().getBaseContext();
        ButterKnife.bind(this, view);
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        btnScrollTop = view.findViewById(R.id.btnScrollTop);
        Crittercism.leaveBreadcrumb("HomeFragment scroll button init");
        // Scrolls back to the top in two steps: expanding the app bar (posted so it runs after the
        // current frame) and scrolling the nested content to zero. nestedScrollView is assigned
        // further down in this method, which works because the listener only runs after a click.
        btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Crittercism.leaveBreadcrumb("HomeFragment go scrollTop");
                appbar.post(new Runnable() {
                    @Override
                    public void run() {
                        appbar.setExpanded(true, true);
                    }
                });
                nestedScrollView.smoothScrollTo(0, 0);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Tapping the total block opens the channel list for the fixed category code C04 with a
        // fixed title; request code 0 is not handled by any result callback in this class.
        total = view.findViewById(R.id.ll_total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SympathyChannelListActivity.class);
                intent.putExtra("shareCateType", "sympa");
                intent.putExtra("CODE", "C04");
                intent.putExtra("TITLE", "취미공감");
                startActivityForResult(intent, 0);
            }
        });

        // Order matters: initTitle registers the app bar listener that uses srl_main, which
        // initRefresh sets later in this method, and the views found by initEventBanner and
        // initHobby are needed by setHorizontalView below.
        initTitle(view);

        Crittercism.leaveBreadcrumb("HomeFragment init recommend");
        initRecommandPager(view);
        Crittercism.leaveBreadcrumb("HomeFragment init guide");
        initGuide(view);
        Crittercism.leaveBreadcrumb("HomeFragment init banner");
        initEventBanner(view);
        Crittercism.leaveBreadcrumb("HomeFragment init hobby");
        initHobby(view);
        gridLayout = (GridLayout) view.findViewById(R.id.grid);

        Crittercism.leaveBreadcrumb("HomeFragment init refresh ");
        initRefresh(view);

        Crittercism.leaveBreadcrumb("HomeFragment set nestedscroll ");
        nestedScrollView = (HomeNestedScrollView) view.findViewById(R.id.nestedScrollView);
        nestedScrollView.setNestedScrollingEnabled(true);
        // Passes the two horizontal lists' containers to the nested scroll view; rv_event and
        // rv_hobby also have their own nested scrolling turned off in their init methods.
        nestedScrollView.setHorizontalView(rl_event, rl_hobby);

        Crittercism.leaveBreadcrumb("HomeFragment requestData ");
        // First load of the main data; later loads come only from pull-to-refresh.
        requestMainData();

        return view;
    }

    /**
     * Finds the toolbar views, pins the bottom sheet and attaches the app bar offset listener that
     * restyles the toolbar and toggles refresh and the bottom sheet while scrolling.
     */
    private void initTitle(View view) {
        toolbar_header = (Toolbar) view.findViewById(R.id.toolbar_header);
        imgTitle = (ImageView) view.findViewById(R.id.img_title);
        img_event = (Button) view.findViewById(R.id.img_event);
        img_event_new = (ImageView) view.findViewById(R.id.img_event_new);
        tv_event = (MLTextView) view.findViewById(R.id.tv_event);

        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        // Any drag on the bottom sheet is turned straight back into the expanded state, so the
        // user cannot drag it away; its state otherwise changes only from code.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });
        // The sheet starts collapsed; the offset listener may change this once the app bar moves.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        // Called on every app bar offset change; verticalOffset is 0 when fully expanded and grows
        // more negative as the bar collapses.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Total scroll range, read lazily on the first callback (the bar is measured by then)
            // and cached for every later one.
            int scrollRange = -1;

            @Override

            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only with the app bar fully expanded; a refresh
                // already in progress is not disabled mid-way.
                if (verticalOffset >= 0) {
                    srl_main.setEnabled(true);
                } else {
                    if (!srl_main.isRefreshing()) {
                        srl_main.setEnabled(false);
                    }
                }
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Switches to the white toolbar when less than 120 px of the bar is left showing.
                // Example: range 600 and offset -500 leave 100, so the white logo style is used;
                // at offset -400, 200 remain and the transparent style returns.
                if (scrollRange + verticalOffset < 120) {
                    if (!isVOffsetClose) {
                        isVOffsetClose = true;
                        toolbar_header.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                        imgTitle.setImageResource(R.drawable.logo);
                        img_event.setBackgroundResource(R.drawable.btn_home_event_w);
                        tv_event.setTextColor(Color.parseColor("#000000"));
                    }
                } else {
                    if (isVOffsetClose) {
                        isVOffsetClose = false;
                        toolbar_header.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                        imgTitle.setImageResource(R.drawable.logo_w);
                        img_event.setBackgroundResource(R.drawable.btn_home_event);
                        tv_event.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }

                // Fraction of the collapsing toolbar still visible: offset 0 gives 1.0, offset
                // -150 on a 300 px toolbar gives 0.5.
                float alpha = 1.0f - (float) Math.abs(verticalOffset) / collapsingToolbar.getHeight();
                // With toggleBottomTab on, the sheet collapses only when the bar is fully expanded
                // (alpha exactly 1.0) and is expanded at every other offset.
                if (toggleBottomTab) {
                    if (alpha == 1.0f) {
                        currBottomState = BottomSheetBehavior.STATE_COLLAPSED;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
        // Opening the event screen first stores the event list that now includes the unseen
        // events, so the badge stays hidden on the next load, then hides the badge right away.
        img_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Crittercism.leaveBreadcrumb("HomeFragment go event");
                saveNewEvents();
                img_event_new.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), NewEventActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Writes mNewEventList back to preferences; does nothing before setEventBtn has loaded a list.
     */
    private void saveNewEvents() {
        if (mNewEventList != null) PreferenceUtil.setCurrentEvent(mNewEventList);
    }

    /**
     * Sets up the recommend pager and its page listener; the adapter is attached only once data
     * arrives in setRecommandPager.
     */
    private void initRecommandPager(View view) {
        Crittercism.leaveBreadcrumb("HomeFragment initRecommandPager");
        txt_count = (MLTextView) view.findViewById(R.id.txt_count);
        txt_totalCount = (MLTextView) view.findViewById(R.id.txt_totalCount);
        homeInfiniteViewPager = (ViewPager) view.findViewById(R.id.viewpager_main);
        homeImagePagerAdapter = new HomeImagePagerAdapter(getActivity());
        homeInfiniteViewPager.setClipToPadding(false);

        homeInfiniteViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Crittercism.leaveBreadcrumb("HomeFragment recommandPager onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes are ignored until at least one recommended story has been loaded.
                if (mRecommandCount == 0) {
                    return;
                }
                Crittercism.leaveBreadcrumb("HomeFragment recommandPager onPageSelected");

                // Tells the adapter whether the new page lies before the previous one (true) or
                // after it (false); reselecting the same index leaves the flag as it was.
                if (mRecommandPosition > position) {
                    homeImagePagerAdapter.setPaging(true);
                } else if (mRecommandPosition < position) {
                    homeImagePagerAdapter.setPaging(false);
                }

                mRecommandPosition = position;

                if (mRecommandCount != 0) {
                    // Maps the raw index onto a one-based story number: with 5 stories, raw
                    // position 7 shows 3.
                    txt_count.setText(mRecommandPosition % mRecommandCount + 1 + "");
                }

                Crittercism.leaveBreadcrumb("HomeFragment recommandPager onPageSelected end");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                Crittercism.leaveBreadcrumb("HomeFragment recommandPager onPageScrollStateChanged");
            }
        });
    }

    /**
     * Attaches the adapter, loads the stories and moves the pager into the second run of items.
     * Example with 5 stories and mRecommandPosition 0: the pager goes to item 5 and shows "1 / 5".
     * A stored position already at or past the count, such as 7, is used as is and shows 3.
     */
    private void setRecommandPager() {
        Crittercism.leaveBreadcrumb("HomeFragment recommandPager setRecommandPager");
        if (homeAllData.mainRecommStroyList != null) {
            homeInfiniteViewPager.setAdapter(homeImagePagerAdapter);
            mRecommandCount = homeAllData.mainRecommStroyList.size();
            homeImagePagerAdapter.setItems(homeAllData.mainRecommStroyList);
            homeImagePagerAdapter.notifyDataSetChanged();
            Crittercism.leaveBreadcrumb("HomeFragment recommandPager setRecommandPager notifyData");
            if (mRecommandPosition < mRecommandCount) {
                homeInfiniteViewPager.setCurrentItem(mRecommandPosition + mRecommandCount);
            } else {
                homeInfiniteViewPager.setCurrentItem(mRecommandPosition);
            }
            txt_totalCount.setText(String.valueOf(mRecommandCount));

            if (mRecommandCount != 0) {
                txt_count.setText(mRecommandPosition % mRecommandCount + 1 + "");
            }
        }
    }

    private ArrayList<String> mNewEventList;

    private void setEventBtn(){
        Crittercism.leaveBreadcrumb("HomeFragment set event start");
        // h is the stored list of seen event numbers used for comparison; mNewEventList is read
        // separately and collects the unseen numbers so saveNewEvents can store them later.
        ArrayList<String> h = PreferenceUtil.getCurrentEvent();
        mNewEventList = PreferenceUtil.getCurrentEvent();
        Crittercism.leaveBreadcrumb("HomeFragment getCurrentEvent");
        boolean isNew = false;

        // With no stored list there is nothing to compare with: the loop is skipped, no event
        // counts as new and the badge is hidden.
        if (h != null) {
            // Each current event is checked against every stored number by string equality of its
            // eventNo; one without a match marks the list as new and its number is appended.
            for (HomeBanner homeBanner : homeAllData.currentEventList) {
                boolean isExist = false;
                for (String eventNo : h) {
                    if (eventNo.equals(String.valueOf(homeBanner.eventNo))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    isNew = true;
                    if (mNewEventList != null) mNewEventList.add(String.valueOf(homeBanner.eventNo));
                }

            }
        }
        Crittercism.leaveBreadcrumb("HomeFragment set currentEventList");
        // The badge shows if at least one current event was not in the stored list.
        if (isNew) {
            img_event_new.setVisibility(View.VISIBLE);
        } else {
            img_event_new.setVisibility(View.GONE);
        }
        Crittercism.leaveBreadcrumb("HomeFragment set event end");
    }

    /**
     * Finds the guide and write-prompt views; which of the two is visible is decided later by
     * setGuide.
     */
    private void initGuide(View view) {
        ll_guide = (LinearLayout) view.findViewById(R.id.ll_guide);
        tv_guide = (MLTextView) view.findViewById(R.id.tv_guide);
        btn_guide = (Button) view.findViewById(R.id.btn_guide);
        ll_write = (LinearLayout) view.findViewById(R.id.ll_write);
        // Opens the today-story editor; from Lollipop on it passes a shared-element transition
        // built from the tapped view and the write block, otherwise it opens without a transition.
        ll_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Crittercism.leaveBreadcrumb("HomeFragment clicke guide write");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    Pair<View, String> pair1 = Pair.create(view, "object_bg");
                    Pair<View, String> pair2 = Pair.create((View) ll_write, "");

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair1, pair2);
                    XenixEditor.writeMyTodayStory(getActivity(), 1, options.toBundle());
                } else {
                    XenixEditor.writeMyTodayStory(getActivity(), 1);
                }
            }
        });
        tv_write = (MLTextView) view.findViewById(R.id.tv_write);
        // The prompt text comes from XenixEditor and is set once here, not refreshed by later
        // guidance responses.
        tv_write.setText(XenixEditor.getTodayWriteText(getActivity()));
        tv_nick = (MLTextView) view.findViewById(R.id.tv_nick);

        ImageView iv_cursor = (ImageView) view.findViewById(R.id.iv_cursor);
        // Starts the blinking cursor animation on the write prompt; it is started once when the
        // view is created.
        Animation blinkAni = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.blink);
        iv_cursor.startAnimation(blinkAni);
    }

    /**
     * Chooses one of three states for the guide area. Stored guidance with derive words shows the
     * write prompt with the nickname if user info is available. No guidance after a failed
     * guidance request shows the login prompt. Every other case, including guidance without derive
     * words, hides both blocks.
     */
    private void setGuide() {
        if (mGuidanceWords != null && mGuidanceWords.getDeriveWords() != null) {
            ll_guide.setVisibility(View.GONE);
            ll_write.setVisibility(View.VISIBLE);
            if (UserModel.getInstance().getUserInfo() != null && UserModel.getInstance().getUserInfo().getMemberInfo() != null) {
                // The nickname is shown with a fixed suffix appended and only when both user info
                // and member info exist.
                tv_nick.setText(UserModel.getInstance().getUserInfo().getMemberInfo().getNickname() + "님,");
            }

        } else if (mGuidanceWords == null && isNotLogin) {
            ll_guide.setVisibility(View.VISIBLE);
            ll_write.setVisibility(View.GONE);
            if (getActivity() != null) {
                String strColor = getActivity().getString(R.string.login_induce);
                // Builds HTML so the login-induce phrase appears in red ahead of the description;
                // tv_guide renders it through setHtmlText.
                String resultString = "<font color=\"#ea4335\">" + strColor + "</font> " + getActivity().getString(R.string.login_desc);
                tv_guide.setHtmlText(resultString);
                btn_guide.setText(getString(R.string.login_induce));

                btn_guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), GettingStartedActivity.class);
                        // Opens the getting-started screen with request code 101; no result
                        // handling for it appears in this class.
                        startActivityForResult(intent, 101);
                    }
                });
            }
        } else {
            ll_guide.setVisibility(View.GONE);
            ll_write.setVisibility(View.GONE);
        }

    }

    /**
     * Horizontal event list; PagerSnapHelper snaps one banner into place per fling, and nested
     * scrolling is off so horizontal drags do not move the surrounding scroll view.
     */
    private void initEventBanner(View view) {
        rl_event = (RelativeLayout) view.findViewById(R.id.rl_event);
        rv_event = (HorizontalRecyclerView) view.findViewById(R.id.rv_event);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_event.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_event.setNestedScrollingEnabled(false);
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(rv_event);

        homeEventListAdapter = new HomeEventListAdapter(getActivity());
        rv_event.setAdapter(homeEventListAdapter);
    }

    /**
     * Replaces the banner items and redraws the whole list; a null list leaves the old banners in
     * place.
     */
    private void setEventBanner() {
        if (homeAllData.mainEventBannerList != null) {
            homeEventListAdapter.setItems(homeAllData.mainEventBannerList);
            homeEventListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Horizontal hobby channel list set up like the event list but without snapping.
     */
    private void initHobby(View view) {
        rv_hobby = (HorizontalRecyclerView) view.findViewById(R.id.rv_hobby);
        rl_hobby = (RelativeLayout) view.findViewById(R.id.rl_hobby);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_hobby.setLayoutManager(linearLayoutManager);
        rv_hobby.setNestedScrollingEnabled(false);

        homeHobbyListAdapter = new HomeHobbyListAdapter(getActivity());
        rv_hobby.setAdapter(homeHobbyListAdapter);
    }

    /**
     * Replaces the hobby channel items; a null list leaves the previous ones shown.
     */
    private void setHobby() {
        if (homeAllData.mainRecommChannelList2 != null) {
            homeHobbyListAdapter.setItems(homeAllData.mainRecommChannelList2);
            homeHobbyListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set once the open-board grid has been built; later responses, including refreshes, then
     * leave the grid untouched so tiles are not added twice.
     */
    private Boolean openBoardIsAdded = false;

    /**
     * Builds the open-board grid once: a fixed "all posts" tile followed by one tile per category,
     * each a third of the screen width minus padding.
     */
    private void setOpenBoard() {
        Crittercism.leaveBreadcrumb("HomeFragment openboard set");
        if (homeAllData.mainOpenBoardCategoryList != null && !openBoardIsAdded) {
            // Stops if the fragment has no activity, since the display size and inflater both need
            // one.
            if (getActivity() == null) return;
            WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

            Display d = w.getDefaultDisplay();
            int width = 0;
            // Older platforms report the width directly; newer ones fill a Point with the display
            // size.
            if (Build.VERSION.SDK_INT < 14) {
                width = d.getWidth();
            } else {
                Point point = new Point();
                d.getSize(point);
                width = point.x;
            }
            // Tile width: with a 1080 px screen and 60 px padding, 1020 px remain and each of
            // three columns gets 340 px (integer division drops any remainder).
            int w1 = width - getActivity().getResources().getDimensionPixelSize(R.dimen.home_openboards_padding);
            int w2 = w1 / 3;

            Crittercism.leaveBreadcrumb("HomeFragment openboard image load started");
            // Starting at -1 adds the "all posts" tile before the categories, so N categories
            // produce N + 1 tiles.
            for (int i = -1; i < homeAllData.mainOpenBoardCategoryList.size(); i++) {
                final OpenBoardItemLayout item = (OpenBoardItemLayout) LayoutInflater.from(getActivity()).inflate(R.layout.openboard_item, gridLayout, false);

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(w2, ViewGroup.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(params);

                String t = "";
                // The first tile uses a local image and opens the public list for every board
                // under the fixed id allBoard.
                if (i == -1) {
                    if (getActivity() != null) t = "<font color=\"#ff4852\">#</font>" + getActivity().getString(R.string.all_article);
                    item.imageView.setImageResource(R.drawable.main_img_01);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Crittercism.leaveBreadcrumb("HomeFragment openboard all click");
                            Bundle bundle = new Bundle();
                            bundle.putString("shareCateType", "open");
                            bundle.putString("TITLE", "전체 글");
                            bundle.putString("BOARD_ID", "allBoard"); // 전체글
                            Intent intent = new Intent(getActivity(), SympathyPublicListActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Category tiles load their image into a circle crop with a placeholder color
                    // picked by index, and open the public list for that board's id and
                    // description.
                    final CateCode2 listItem = homeAllData.mainOpenBoardCategoryList.get(i);
                    t = "<font color=\"#ff4852\">#</font>" + listItem.getBoardDesc();
                    Glide
                            .with(getContext())
                            .load(listItem.getImgUrl())
                            .apply(new RequestOptions()
                                    .placeholder(MyGlideModule.getDrawbleColor(i))
                                    .circleCrop())
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadStarted(Drawable placeholder) {
                                    // Shows the placeholder only when both the image view and a
                                    // placeholder are present.
                                    if (item.imageView != null && placeholder != null)
                                        item.imageView.setImageDrawable(placeholder);
                                    Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image started");
                                }

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Crittercism.leaveBreadcrumb("HomeFragment openboard image loaded");
                                    // The loaded image replaces the placeholder and the tile plays
                                    // the button click animation as it appears.
                                    if (item.imageView != null && resource != null) item.imageView.setImageDrawable(resource);
                                    ImageButtonUtil.btnClickAnimation(item.imageView);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image cleard");
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image failed");
                                }

                            });
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Crittercism.leaveBreadcrumb("HomeFragment openboard click");
                            Bundle bundle = new Bundle();
                            bundle.putString("shareCateType", "open");
                            bundle.putString("TITLE", listItem.getBoardDesc());
                            bundle.putString("BOARD_ID", listItem.getBoardId());
                            Intent intent = new Intent(getActivity(), SympathyPublicListActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                }
                Crittercism.leaveBreadcrumb("HomeFragment openboard image load end");
                item.textView.setHtmlText(t);

                // Tiles are added to the grid in loop order, so the "all posts" tile is always
                // first.
                gridLayout.addView(item);
            }
            openBoardIsAdded = true;
        }
    }


    private HomeNestedScrollView nestedScrollView;

    private HomeSwipeRefreshLayout srl_main;

    /**
     * The refresh layout starts disabled; the app bar offset listener enables it only while the
     * bar is fully expanded.
     */
    private void initRefresh(View view) {
        Crittercism.leaveBreadcrumb("HomeFragment refresh init");
        srl_main = (HomeSwipeRefreshLayout) view.findViewById(R.id.srl_main);
        srl_main.setEnabled(false);
        srl_main.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops any pending fake-drag step before reloading, then clears the spinner at
                // once; progress during the reload is shown by showLoading in requestMainData
                // instead.
                if (mPagerFlingHandler != null)mPagerFlingHandler.removeCallbacks(mPagerFlingRunnable);
                requestMainData();
                srl_main.setRefreshing(false);
            }
        });

    }

    /**
     * Forwards a URI to the host activity if one is attached; mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host activity does not implement the listener interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handler on the current thread's looper, which in onResume is the main thread; the
        // guidance request starts 200 ms after each resume.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestLoginGuideData();
            }
        }, 200);

        // Reports the home screen state and resumes lifecycle data collection; onPause pauses it
        // again.
        Analytics.trackState(AnalyticsState.home.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
        // Cancels a pending fake-drag step so it does not run while the fragment is paused.
        if (mPagerFlingHandler != null) mPagerFlingHandler.removeCallbacks(mPagerFlingRunnable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed does nothing while detached.
        mListener = null;
    }


    /**************************** request API  **********************************/
    private void requestMainData() {
        // Shows loading, then fills the views from the response. The recommend pager and event
        // badge are set immediately; hobby, banner and open-board updates are posted 200 ms later.
        showLoading(null);
        Crittercism.leaveBreadcrumb("HomeFragment request maindata");
        Main2Api.getInstance(this.getActivity()).getAllData(new Main2Api.AllDataResponse() {
            @Override
            public void onAllDataReceive(HomeAllData _homeAllData) {
                // A response arriving after the fragment lost its activity is dropped, and the
                // loading indicator is not hidden in that case.
                if (getActivity() == null) return;
                hideLoading();
                if (_homeAllData != null) {

                    Crittercism.leaveBreadcrumb("HomeFragment requested Data ");
                    homeAllData = _homeAllData;

                    if (homeAllData != null) {
                        Crittercism.leaveBreadcrumb("HomeFragment set pager");
                        if (homeAllData.mainRecommStroyList != null) {
                            setRecommandPager();
                        }
                        Crittercism.leaveBreadcrumb("HomeFragment set event");
                        if (homeAllData.currentEventList != null) setEventBtn();

                        // The delayed block reads the homeAllData field when it runs, so a newer
                        // response stored in between is the one it uses.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Crittercism.leaveBreadcrumb("HomeFragment set hobby");
                                if (homeAllData.mainRecommChannelList2 != null) {
                                    setHobby();
                                }
                                Crittercism.leaveBreadcrumb("HomeFragment set banner");
                                if (homeAllData.mainEventBannerList != null) {
                                    setEventBanner();
                                }
                                Crittercism.leaveBreadcrumb("HomeFragment set category");
                                if (homeAllData.mainOpenBoardCategoryList != null) {
                                    setOpenBoard();
                                }
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    /**
     * Requests writing guidance: no guidance marks the user as not logged in and shows the login
     * prompt; guidance stores it, updates the guide and then fetches the total write count,
     * calling setGuide once more when that arrives.
     */
    private void requestLoginGuideData() {
        Crittercism.leaveBreadcrumb("HomeFragment request Guide");
        // Cleared before every request so a login made since the last resume hides the login
        // prompt once guidance is returned.
        isNotLogin = false;
        Main2Api.getInstance(getActivity()).getWriteGuidance(new Main2Api.WriteGuidanceResponse() {
            @Override
            public void onWriteGuidanceReceive(GuidanceWords guidanceWords) {
                Crittercism.leaveBreadcrumb("HomeFragment requested Guide");
                if (getActivity() == null) return;
                if (guidanceWords == null) {
                    isNotLogin = true;
                    Crittercism.leaveBreadcrumb("HomeFragment set Guide");
                    setGuide();
                } else {
                    mGuidanceWords = guidanceWords;
                    setGuide();
                    if (guidanceWords != null) {
                        Main2Api.getInstance(getActivity()).getAllWriteCount(new Main2Api.WriteCountResponse() {
                            @Override
                            public void onWriteCountReceive(AllStoryCount allStoryCount) {
                                Crittercism.leaveBreadcrumb("HomeFragment write count");
                                if (getActivity() == null) return;
                                // A total of exactly zero marks the user as having no stories; any
                                // other count clears the flag.
                                if (allStoryCount.getAllWriteCount() == 0) {
                                    noStoryUser = true;
                                } else {
                                    noStoryUser = false;
                                }
                                setGuide();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the URI passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Page transformer that moves the background, description and author block of each recommend
     * page at different speeds.
     */
    public class Transformer implements ViewPager.PageTransformer {
        /**
         * @param view     상단 배너의 가장 상위 ViewGroup
         * @param position 배너의 위치
         *                 - position < -1 : 배너가 왼쪽으로 사라지는 중
         *                 - position = -1 : 배너의 왼쪽 끝이 페이지 왼쪽 끝과 일치
         *                 - -1 < position < 0 : 배너가 왼쪽에 이동
         *                 - position = 0 : 배너가 정 중앙에 위치
         *                 - 0 < position < 1 : 배너가 오른쪽으로 이동
         *                 - position = 1 : 배너의 오른쪽 끝이 페이지 오른쪽 끝과 일치
         *                 - position > 1 : 배너가 오른쪽으로 사라지는 중
         */
        @Override
        public void transformPage(View view, float position) {
            Crittercism.leaveBreadcrumb("HomeFragment pagerMove");
            LogMLS.d("NHM", "pagermove");
            // Both branches apply the same formulas. Example with a 1000 px page at position -0.5:
            // background shifts +375 px (a quarter of 1000 is dropped by integer math to 750
            // first), description -500 px and author block -1000 px.
            int pageWidth = view.getWidth();
            if (position >= -1 && position <= 0) { // [-1,0]
                view.findViewById(R.id.iv_background).setTranslationX(-position * (pageWidth * 3 / 4));
                view.findViewById(R.id.txt_descript).setTranslationX(pageWidth * position);
                view.findViewById(R.id.ll_author).setTranslationX(position * (pageWidth * 2));
            } else if (position > 0 && position <= 1) { // (0,1]
                view.findViewById(R.id.iv_background).setTranslationX(-position * (pageWidth * 3 / 4));
                view.findViewById(R.id.txt_descript).setTranslationX(pageWidth * position);
                view.findViewById(R.id.ll_author).setTranslationX(position * (pageWidth * 2));
            } else {
                // Pages outside [-1, 1] are off-screen.
                view.setAlpha(1);
            }
            Crittercism.leaveBreadcrumb("HomeFragment pagerMove End");
            LogMLS.d("NHM", "pagermove end");
        }
    }

    private Runnable mPagerFlingRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while a fake drag is active; each step increments slideCount and drags by
            // slideCount * 8 dp to the left every 20 ms. From a count of 0 that is 8, 16 up to 80
            // dp, 440 dp over ten steps, after which the drag ends.
            if (homeInfiniteViewPager.isFakeDragging()) {
                if (slideCount < 10) {
                    slideCount++;
                    homeInfiniteViewPager.fakeDragBy(ImageUtil.dipTopx(-(slideCount * 8), mContext));
                    mPagerFlingHandler.postDelayed(this, 20);
                } else {
                    homeInfiniteViewPager.endFakeDrag();
                    mPagerFlingHandler.removeCallbacks(this);
                }
            }
        }
    };

    /**
     * Step counter for mPagerFlingRunnable; the runnable ends the fake drag once it reaches 10.
     */
    private int slideCount = 0;

    /**
     * Plays the shared button click animation on the given image.
     */
    public void btnClick(ImageView imageView) {
        ImageButtonUtil.btnClickAnimation(imageView);
    }
}
