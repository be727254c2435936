/*
 * Builds the home tab: a paged carousel of today's stories under the day's question, two flex
 * grids of category chips, a list of recommended question cards, and a write prompt that differs
 * for signed-in and anonymous users. Views are bound in onViewCreated, then initToolbar links the
 * bottom tab sheet to the app bar and init wires scroll listeners and starts the network loads
 * whose callbacks build each section. updateData, and a return from the sign-up flow with request
 * code 101, rerun the same sequence. onResume chooses the write prompt by whether UserModel holds
 * user info, shows a one-time tutorial popup and reports the screen to analytics, with onPause
 * pausing lifecycle collection. The isPagerRun flag is shared by the pager's and the scroll view's
 * touch listeners.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MainApi;
import com.belrelor.mls.api.model.CateCode;
import com.belrelor.mls.api.model.CateCode2;
import com.belrelor.mls.api.model.GuidanceWords;
import com.belrelor.mls.api.model.MyStory;
import com.belrelor.mls.api.model.RecomTqBox;
import com.belrelor.mls.api.model.TodayMyStory;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.NewEventActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelFeedListActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelListActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.adapter.TodayMyStoryViewpagerAdapter;
import com.belrelor.mls.presentation.component.ChannelView;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MainCategoryView;
import com.belrelor.mls.presentation.component.RecommedStoryView;
import com.belrelor.mls.presentation.component.TagView;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.CustomViewPager;
import com.belrelor.mls.util.Unit;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragment extends TemplateCollapsingToolbarFragment {


    /**
     * Used both as the log tag and as the fragment manager tag when the tutorial popup is shown.
     */
    public static final String TAG = HomeFragment.class.getName();

    @BindView(R.id.tv_write_start)
    public MLTextView tv_write_start;
    @BindView(R.id.btnScrollTop)
    public View btnScrollTop;
    @BindView(R.id.appbar)
    public AppBarLayout appBar;
    @BindView(R.id.tv_write_desc)
    public MLTextView tv_write_desc;
    @BindView(R.id.tv_title_desc)
    public MLTextView tv_title_desc;
    @BindView(R.id.vp_main_mystory)
    public CustomViewPager mainViewPager;
    @BindView(R.id.ll_recommand)
    public LinearLayout ll_recommand;
    @BindView(R.id.iv_left_arrow)
    public ImageView ivLeftArrow;
    @BindView(R.id.sv_main)
    public NestedScrollView sv_main;

    /**
     * Created in initTodayMyStory before getTodayMyStory's callback fills it, so setTodayStory can
     * rely on it being non-null.
     */
    private TodayMyStoryViewpagerAdapter mAdapter;
    /**
     * Last response of the today-story request; the text click handler reads its question text
     * after the carousel is built.
     */
    private TodayMyStory mTodayMyStory;
    /**
     * Copy of the response's story list; positions handed to the adapter's click callbacks index
     * into it.
     */
    private ArrayList<MyStory> mMyStory;
    /**
     * Records whether the arrow is currently shown, so showArrow and hideArrow only animate on an
     * actual change of state.
     */
    private boolean isAllowShowing;
    /**
     * True between an ACTION_MOVE and the next ACTION_UP on the pager; the scroll view's touch
     * listener returns it to swallow its own touches meanwhile.
     */
    boolean isPagerRun;

    @OnClick(R.id.btnScrollTop)
    public void onScrollTop() {
        // At the very bottom the content bottom minus the viewport bottom is zero, e.g. child
        // bottom 2400, height 800, scrollY 1600 gives 0; then the app bar expands first and the
        // scroll to top is posted to run after that layout pass, otherwise the view jumps to 0
        // first and the expansion is posted.
        if (sv_main.getChildAt(sv_main.getChildCount() - 1).getBottom() - (sv_main.getHeight() + sv_main.getScrollY()) == 0) {
            appbar.setExpanded(true, true);
            sv_main.post(new Runnable() {
                public void run() {
                    sv_main.fullScroll(View.FOCUS_UP);
                }
            });
        } else {
            sv_main.scrollTo(0, 0);
            appbar.post(new Runnable() {
                public void run() {
                    appbar.setExpanded(true, true);
                }
            });
        }
    }
    @OnClick(R.id.btnEvent)
    public void onClickEvent() {
        startActivity(new Intent(getActivity(), NewEventActivity.class));
    }
    /**
     * Ignores the bundle (onActivityResult passes null) and simply reruns the toolbar setup and
     * the full load sequence.
     */
    @Override
    public void updateData(Bundle data) {
        initToolbar();
        init();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout id is stored in the inherited mLayout field before the super call so that
        // call sees this fragment's layout.
        mLayout = R.layout.c0_today_mystory_f;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initToolbar and init, which touch the bound views and would hit
        // nulls otherwise.
        ButterKnife.bind(this, view);
        initToolbar();
        init();
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code moveSignUp uses; on return the whole screen reloads whatever the
        // resultCode is.
        if (requestCode == 101) {
            updateData(null);
        }
    }

    @Override
    protected void initToolbar() {
        // The bottom tab sheet's behavior is taken from the inherited loBottomTab view, and the
        // callback below keeps the sheet from being dragged shut by hand.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag is turned straight back into the expanded state, so only the app bar
                // listener below can collapse the sheet.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Starts collapsed, matching a fully expanded app bar before any scrolling.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // scale is the fraction of the collapsing toolbar still showing: offset -150 with
                // height 300 gives 0.5, offset 0 gives exactly 1.0; only that fully expanded value
                // collapses the sheet, any other value expands it, and nothing happens unless the
                // inherited toggleBottomTab flag is set.
                float scale = 1 - (float) Math.abs(verticalOffset) / (float) collapsingToolbar.getHeight();
                if (toggleBottomTab) {
                    if (scale == 1.0f) {
                        currBottomState = BottomSheetBehavior.STATE_COLLAPSED;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    private void showArrow() {
        if (!isAllowShowing) {
            Log.d(TAG, String.format("arrow width %s, arrow x %s", ivLeftArrow.getWidth(), ivLeftArrow.getLeft()));
            // Slides the arrow 100 px right while fading it in over one second; hideArrow is the
            // mirror image with -100 px and alpha 0.
            ivLeftArrow.animate().translationX(100).alpha(1f).setDuration(1000);
            isAllowShowing = true;
        }
    }

    private void hideArrow() {
        if (isAllowShowing) {
            Log.d(TAG, String.format("arrow width %s, arrow x %s", ivLeftArrow.getWidth(), ivLeftArrow.getLeft()));
            ivLeftArrow.animate().translationX(-100).alpha(0f).setDuration(1000);
            isAllowShowing = false;
        }
    }

    private void init() {
        sv_main.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll-to-top button stays hidden within the first 10 px of scroll and
                // appears beyond that.
                btnScrollTop.setVisibility(scrollY < 10 ? View.GONE : View.VISIBLE);
            }
        });


        // The adapter must exist before the today-story request returns, because its success
        // callback fills that adapter.
        initTodayMyStory();
        getTodayMyStory();
        getCateCode();
    }

    private void moveSignUp() {
        // Uses request code 101 so that onActivityResult reloads the screen when the sign-up flow
        // returns.
        startActivityForResult(new Intent(getActivity(), GettingStartedActivity.class), 101);
    }

    private void moveToMyStory() {
    }

    private void initTodayMyStory() {
        mAdapter = new TodayMyStoryViewpagerAdapter(getContext());
    }

    public void getCateCode() {
        MainApi.getInstance(getActivity()).getCateCode(new Api.ApiHandler<List<CateCode>>() {
            @Override
            public void onApiSuccess(List<CateCode> tag) {
            }

            @Override
            public boolean onApiError(Exception exceptionInfo) {
                // Errors are printed and true is returned, as in every handler here except the
                // recommended-box request.
                exceptionInfo.printStackTrace();
                return true;
            }
        });

    }

    private void getTodayMyStory() {

        // The loading dialog gets a no-op cancel callback; both the success and the error paths
        // hide it.
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
            }
        });

        MainApi.getInstance(getActivity()).getTodayMystory(new Api.ApiHandler<TodayMyStory>() {
            @Override
            public void onApiSuccess(TodayMyStory tag) {
                // Stored before setTodayMyStory runs because the setters read the field rather
                // than a parameter.
                mTodayMyStory = tag;
                setTodayMyStory();
                hideLoading();
            }

            @Override
            public boolean onApiError(Exception exceptionInfo) {
                hideLoading();
                return true;
            }
        });
    }

    private void recogCateType() {
        ((HomeActivity) getActivity()).moveTab(1);
    }

    private void setTodayMyStory() {
        // The recommended-box request is only sent after the today-story request has succeeded,
        // since it starts from here.
        setTodayStory();
        addRecommandView();
    }

    private void setTodayStory() {
        tv_title_desc.setText(mTodayMyStory.getQestnCn());

        // A fresh list each time, so a reload replaces the carousel items instead of appending to
        // them.
        mMyStory = new ArrayList<MyStory>();

        for (MyStory story : mTodayMyStory.getMyStroyList()) {
            mMyStory.add(story);
        }

        // Items and click listener are set on the adapter before it is attached to the pager
        // further down.
        mAdapter.setItems(mMyStory);
        mAdapter.setContentListener(new TodayMyStoryViewpagerAdapter.ContentClickListener() {
            @Override
            public void onProfileClick(int position) {
                if (!NetworkUtil.isConnected(getActivity())) {
                    showNetworkError();
                    return;
                }

                // The profile handler reads the pager's current page instead of the position
                // argument to find whose stories to open.
                int current = mainViewPager.getCurrentItem();
                MyStory currentStory = mAdapter.getItems().get(current);

                int targetId = currentStory.getMemNo();

                Intent intent = new Intent(getActivity(), UserMyStoryActivity.class);
                // The member number travels under this extra key, which UserMyStoryActivity must
                // read under the same name.
                intent.putExtra("intent.value.userId", targetId);
                startActivity(intent);
            }

            @Override
            public void onTextClick(int position) {
                if (!NetworkUtil.isConnected(getActivity())) {
                    showNetworkError();
                    return;
                }

                // Extras for the editor viewer; NAME and DATE are only put when the story has a
                // non-empty value for them.
                Map<String, Object> map = new HashMap<>();
                map.put("questingText", mTodayMyStory.getQestnCn());
                map.put("contentId", mMyStory.get(position).getSntncNo());
                map.put("EDIT_MODE", "MY_HISTORY");

                if (!TextUtils.isEmpty(mMyStory.get(position).getNickName())) {
                    map.put("NAME", mMyStory.get(position).getNickName());
                }

                if (!TextUtils.isEmpty(mMyStory.get(position).getCretDt())) {
                    map.put("DATE", mMyStory.get(position).getCretDt());
                }

                XenixEditor.onEditorViewerStart(getActivity(), map);
            }
        });


        // Keeps two pages on each side of the current one alive, so neighbours peeking in through
        // the padding are already built.
        mainViewPager.setOffscreenPageLimit(2);


        // With 75 dp side padding and clipToPadding off, neighbouring pages show at both edges;
        // e.g. at density 2.0 that is 150 px padding and a 30 px page margin.
        int nRealWidth = (int) Unit.dp2Px(getAppContext(), 75);
        int nRealMargin = (int) Unit.dp2Px(getAppContext(), 15);

        mainViewPager.setPadding(nRealWidth, 0, nRealWidth, 0);
        mainViewPager.setPageMargin(nRealMargin);
        mainViewPager.setClipToPadding(false);
        mainViewPager.setAdapter(mAdapter);
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // onPageScrolled reports the leftmost visible page, so the left arrow disappears
                // as soon as page 1 becomes leftmost during a swipe and is visible only on the
                // first page.
                if (i > 0) {
                    ivLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    ivLeftArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

                if (position > 0) {
                    ivLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    ivLeftArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        mainViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "view pager motion event " + event.getAction());
                // On a move the scroll view is told not to intercept, so a horizontal swipe is not
                // taken over by vertical scrolling; on ACTION_UP interception is allowed again.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isPagerRun = true;
                    sv_main.requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isPagerRun = false;
                    sv_main.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event for the pager's own paging handling.
                return false;
            }
        });

        sv_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isPagerRun; // consume touches while the pager is being dragged
            }
        });


        // Builds one ChannelView chip per category into sympathy_container; the getView check
        // skips the work when the view is already gone by the time the response arrives.
        MainApi.getInstance(getActivity()).getCateCode(new Api.ApiHandler<List<CateCode>>() {
            @Override
            public void onApiSuccess(List<CateCode> tag) {
                if (getView() == null) return;
                FlexboxLayout flexbox = getView().findViewById(R.id.sympathy_container);
                for (CateCode category : tag) {
                    ChannelView cv = new ChannelView(getContext());
                    LinearLayout.LayoutParams paramsCategory = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only vertical padding is applied, read from a dimension resource; horizontal
                    // spacing is left to the flex layout.
                    cv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.home_channel_view_padding), 0, getResources().getDimensionPixelSize(R.dimen.home_channel_view_padding));
                    cv.setData(category.getCateId(), category.getCodeNm());

                    cv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chip's contentId and tag become CODE and TITLE for the channel
                            // list screen, marked with share type "sympa".
                            if (v instanceof ChannelView) {

                                if (!NetworkUtil.isConnected(getActivity())) {
                                    showNetworkError();
                                    return;
                                }

                                Intent intent = new Intent(getActivity(), SympathyChannelListActivity.class);
                                intent.putExtra("shareCateType", "sympa");
                                intent.putExtra("CODE", cv.contentId);
                                intent.putExtra("TITLE", cv.getTag());
                                startActivity(intent);
                            }
                        }
                    });
                    flexbox.addView(cv, paramsCategory);
                }
            }

            @Override
            public boolean onApiError(Exception exceptionInfo) {
                return true;
            }
        });


        // Same pattern as the category chips, but builds TagView chips for open boards into
        // open_sympathy_container and passes BOARD_ID with share type "open".
        MainApi.getInstance(getActivity()).getCateCode2(new Api.ApiHandler<List<CateCode2>>() {
            @Override
            public void onApiSuccess(List<CateCode2> tag) {
                if (getView() == null) return;
                FlexboxLayout flexboxOpen = getView().findViewById(R.id.open_sympathy_container);
                for (CateCode2 category : tag) {
                    TagView cv = new TagView(getContext());
                    LinearLayout.LayoutParams paramsCategory = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    cv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.home_channel_view_padding), 0, getResources().getDimensionPixelSize(R.dimen.home_channel_view_padding));
                    cv.setData(category.getBoardId(), category.getBoardDesc());

                    cv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v instanceof TagView) {

                                if (!NetworkUtil.isConnected(getActivity())) {
                                    showNetworkError();
                                    return;
                                }

                                Intent intent = new Intent(getActivity(), SympathyPublicListActivity.class);
                                intent.putExtra("shareCateType", "open");
                                intent.putExtra("TITLE", cv.getTag());
                                intent.putExtra("BOARD_ID", cv.contentId);
                                startActivity(intent);

                            }
                        }
                    });
                    flexboxOpen.addView(cv, paramsCategory);
                }

            }

            @Override
            public boolean onApiError(Exception exceptionInfo) {
                return true;
            }
        });
    }

    private void showNetworkError() {
        // Every network check in this class shows this dialog, with the server error text and a
        // confirm button that has no action of its own.
        new CommonDialog.Builder(getActivity())
                .setMessage(R.string.server_error)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /*
     * Write group
     */
    private void setNotLoginedUserWriteDesc() {
        // Rendered as HTML by setHtmlText, so the bold and font markup become styling.
        String desc = "<b>인생\uf95c서</b>를 시작하시고 <font color=\"#ea4335\">다양한 뱃지</font>를 모으세요!";
        tv_write_desc.setHtmlText(desc);
        tv_write_start.setText(getString(R.string.sign_up));
        tv_write_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the getting-started screen with plain startActivity, so the reload tied
                // to request code 101 does not follow this path.
                startActivity(new Intent(getActivity(), GettingStartedActivity.class));
            }
        });
    }


    private void setLoginedUserWriteDesc() {
        // Fetches a guidance sentence for signed-in users; the button text and handler are only
        // set once the response arrives.
        MainApi.getInstance(getActivity()).getWrtGuidanceWords(new Api.ApiHandler<GuidanceWords>() {
            @Override
            public void onApiSuccess(GuidanceWords tag) {
                if (getView() == null) return;

                // A null response falls back to a fixed prompt instead of leaving the previous
                // text.
                if (tag == null) {
                    tv_write_desc.setHtmlText("나의 이야기를 작성해 보세요");
                } else {
                    tv_write_desc.setHtmlText(tag.getDeriveWords());
                }

                tv_write_start.setText(getText(R.string.mystory_main_btn));
                tv_write_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked at click time, so a prompt built while online
                        // still refuses when the network has since dropped.
                        if (!NetworkUtil.isConnected(getActivity())) {
                            showNetworkError();
                            return;
                        }
                        recogCateType();
                    }
                });
            }

            @Override
            public boolean onApiError(Exception exceptionInfo) {
                exceptionInfo.printStackTrace();
                return true;
            }
        });
    }

    /*
     * Recommand Group
     */
    private void addRecommandView() {
        MainApi.getInstance(getActivity()).getRecomTqBox(new Api.ApiHandler<List<RecomTqBox>>() {
            @Override
            public void onApiSuccess(List<RecomTqBox> tag) {
                // The counter adds a 15 dp MainCategoryView separator before every card except the
                // first, e.g. three boxes give card, separator, card, separator, card; an
                // AtomicInteger is used because the anonymous class cannot change a captured plain
                // int.
                AtomicInteger index = new AtomicInteger();

                for (RecomTqBox story : tag) {

                    if (index.getAndIncrement() > 0) {

                        MainCategoryView mvc = new MainCategoryView(getActivity());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                getResources().getDimensionPixelOffset(R.dimen.dimen_15dp));

                        ll_recommand.addView(mvc, params);
                    }

                    RecommedStoryView rrv = new RecommedStoryView(getActivity());
                    // The header is HTML with the theme in bold brackets followed by the question
                    // text.
                    String header = String.format("<b>[%s]</b> %s", story.getQestnThema(), story.getQestnCn());
                    // The image URL is the base URL and file name joined directly, with no
                    // separator inserted between them.
                    String imgUrl = String.format("%s%s", story.getQestnImgUrl(), story.getQestnImgNm());

                    // The sum is passed as its decimal string.
                    rrv.setData(header, String.valueOf(story.getSum()), story.getChannelNm(), imgUrl);

                    rrv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetworkUtil.isConnected(getActivity())) {
                                showNetworkError();
                                return;
                            }

                            final Intent intent = new Intent(getActivity(), SympathyChannelFeedListActivity.class);
                            final Bundle bundle = new Bundle();
                            bundle.putString("shareCateType", "sympa");
                            bundle.putString("TITLE", story.getQestnThema());
                            bundle.putString("QUESTION", story.getQestnCn());
                            bundle.putString("CODE", story.getCateCd());
                            bundle.putInt("Q_NO", story.getQestnNo());

                            // HAS_IMG is only put when both image parts are non-empty, so it is
                            // absent rather than false otherwise.
                            if (!TextUtils.isEmpty(story.getQestnImgUrl()) && !TextUtils.isEmpty(story.getQestnImgNm())) {
                                bundle.putBoolean("HAS_IMG", true);
                            }

                            Log.d("Tag", bundle.toString());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                    rrv.setOnImageClickListener(new RecommedStoryView.ImageClickListener() {
                        @Override
                        public void onImageClick() {
                            // An image tap marks the card selected and then reuses the card's own
                            // click listener, so it gets the same network check and navigation.
                            rrv.setSelected(true);
                            rrv.callOnClick();
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll_recommand.addView(rrv, params);
                }
            }

            @Override
            public boolean onApiError(Exception exceptionInfo) {
                // Unlike the other handlers in this class, this one returns false from onApiError.
                return false;
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-null user info is what separates the signed-in prompt from the sign-up prompt.
        if (UserModel.getInstance().getUserInfo() != null) {
            // The preference flag is cleared right after the popup is shown, so the tutorial
            // appears only on the first signed-in resume.
            if (PreferenceUtil.isShowHomeGuide()) { // 처음 홈 실행시 한번 실행한다.
                final PopupTutorialFragment newFragment = PopupTutorialFragment.newInstance();
                newFragment.setOnResultListenerListener(new OnResultListener<Boolean>() {
                    @Override
                    public void onResult(Boolean param) {
                        if (param) {
                            // A true result from the popup opens an in-app deep link to a board
                            // through ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("samsungcardmls://com.belrelor.mls/open-sympathy?boardId=inrtroduceBo&title=가입인사"));
                            startActivity(intent);
                        }
                    }
                });

                newFragment.show(getActivity().getSupportFragmentManager(), TAG);
                PreferenceUtil.setShowHomeGuide(false);
            }
            setLoginedUserWriteDesc();
        } else {
            setNotLoginedUserWriteDesc();
        }

        // Reports the home state on every resume and resumes lifecycle collection, which onPause
        // pauses again.
        Analytics.trackState(AnalyticsState.home.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with collectLifecycleData in onResume so lifecycle data is only collected while
        // the fragment is in the foreground.
        Config.pauseCollectingLifecycleData();
    }
}
