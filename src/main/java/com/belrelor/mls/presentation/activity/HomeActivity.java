/*
 * Runs the main screen, where five bottom HomeTabView buttons swap one fragment into fl_main_area.
 * moveTab does the swap and uses oldSelectedTab to skip pushing the tab already shown. Logged-out
 * users who pick the story or family tab are sent to GettingStartedActivity instead. onCreate
 * binds views and starts the PririRa and PMS setup; with a stored token it also configures the
 * editor and push registration. It then may show daily popups, selects the home tab, applies any
 * "TAB" extra and registers with EventBus so HomeMoveEvent strings can also switch tabs. PririRa
 * registration depends on phone-state permission, overlay permission and the stored agree value,
 * handled across initPririRa, checkPririraAgree, onRequestPermissionsResult and onActivityResult.
 */
package com.belrelor.mls.presentation.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;
import com.crittercism.app.Crittercism;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.AlarmApi;
import com.belrelor.mls.api.impl.EventApi;
import com.belrelor.mls.api.model.LaunchPopupInfo;
import com.belrelor.mls.domain.model.HomeInfoModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.config.EditorConfiguration;
import com.belrelor.mls.editor.manager.EditorConfigManager;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.HomeTabView;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.event.HomeMoveEvent;
import com.belrelor.mls.presentation.fragment.C2SympathyStoryFragment;
import com.belrelor.mls.presentation.fragment.FamilyStoryTabFragment;
import com.belrelor.mls.presentation.fragment.Home3Fragment;
import com.belrelor.mls.presentation.fragment.MoreTabFragment;
import com.belrelor.mls.presentation.fragment.MyStoryTabFragment;
import com.belrelor.mls.presentation.fragment.PopupHomeBrowserFragment;
import com.belrelor.mls.presentation.fragment.PopupHomeMainQuestionFragment;
import com.belrelor.mls.presentation.fragment.PopupTutorialFragment;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.MlsPMSUtil;
import com.belrelor.mls.util.UrlInterceptorUtil;
import com.belrelor.mls.util.gcm.GcmUtil;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.tms.sdk.TMS;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 하단 탭(홈/마이스토리/가족/공감/더보기)으로 구성된 메인 화면
 */
public class HomeActivity extends SuperActivity implements
        View.OnClickListener,
        Home3Fragment.OnFragmentInteractionListener, LauncherListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = " HomeActivity";
    /**
     * Debug helper that writes the message through LogMLS under TAG, prefixed with the class name.
     */
    static void log(String msg) {

        LogMLS.d(TAG, "HomeActivity" + msg);

    }


    /**
     * Tab indices used by moveTab and the "TAB" intent extra, and compared as strings in
     * onEventMainThread; onClick passes the same values as literal numbers.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_STORY = 1;
    public static final int TAB_MORE = 4;
    public static final int TAB_SYMPA = 3;
    public static final int TAB_FAMILY = 2;


    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until that call has run.
     */
    @BindView(R.id.tab_home)
    public HomeTabView tab_home;
    @BindView(R.id.tab_sympathy_story)
    public HomeTabView tab_sympathy_story;
    @BindView(R.id.tab_family)
    public HomeTabView tabFamily;
    @BindView(R.id.tab_mystory)
    public HomeTabView tab_mystory;
    @BindView(R.id.tab_more)
    public HomeTabView tab_more;
    @BindView(R.id.fl_main_area)
    public FrameLayout fl_main_area;

    @BindView(R.id.ll_tab)
    public LinearLayout ll_tab;

    /**
     * Same object as this, set in onCreate; the popup callback in requestPopup checks it with
     * isDestroyed before showing anything.
     */
    private Activity activity;

    private String APPLICATION_SENDER_ID = "YOUR_APPLICATION_SENDER_ID";
    private String PRIRIRA_SENDER_ID = "YOUR_PRIRIRA_SENDER_ID";
    /**
     * Passed as the user ID to initPririraSDK on every registration attempt.
     */
    private String mPririraUserID = "YOUR_PRIRIRA_USER_ID";
    public static final int MORE_INVITE = 100;
    public static final int MORE_SUGGEST = 200;
    private final int REQUEST_READ_PHONE_STATE = 1000;
    /**
     * Matched in onActivityResult; checkPririraAgree starts the overlay settings screen with the
     * literal 2000, which equals this value.
     */
    private final int REQUEST_DRAW_OVERLAY = 2000;
    /**
     * Holds one of PRIRIRA_AGREE ("Y"), PRIRIRA_HIDDEN ("N") or PRIRIRA_NONE (""). It is loaded
     * from preferences in initPririRa and compared with equals, so it must never be null.
     */
    private String mPririraAgree = PRIRIRA_NONE;
    public static String PRIRIRA_AGREE = "Y";
    public static String PRIRIRA_HIDDEN = "N";
    public static String PRIRIRA_NONE = "";

    /**
     * isAnimating is true while the bar slides. isShowingBar changes only when an animation ends,
     * so show or hide calls made during a slide still see the previous state.
     */
    protected boolean isAnimating = false;
    protected boolean isShowingBar = true;
    /**
     * Length of the bar animation in milliseconds, as ViewPropertyAnimator.setDuration takes.
     */
    protected final int DURATION_BOTTOM_ANIM = 150;

    /**
     * Created in initPririRa with this activity as the LauncherListener, so SDK results arrive in
     * recvLauncherResult.
     */
    private LauncherLinker mLauncherLinker;

    /**
     * Last tab pushed by moveTab, moveMore, moveMystory or showServiceGuide; -1 means none, so the
     * next moveTab call always pushes.
     */
    private int oldSelectedTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        setContentView(R.layout.home_main);
        ButterKnife.bind(this);
        this.activity = this;
        // Runs before the tab views are used and may open a permission request or dialog over the
        // screen.
        initPririRa();
        // Sends the standard widget update action so home-screen widgets refresh.
        sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE"));
        // User info and member info can each be null, for example before login, so both are
        // checked before reading the member number.
        if (UserModel.getInstance().getUserInfo() != null && UserModel.getInstance().getUserInfo().getMemberInfo() != null) {
            log("HomeActivity test=" + UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo());
        }

        String ACCESS_TOKEN = "";
        // The editor configuration and push registration are set up only when a non-empty token is
        // stored; otherwise onCreate goes straight on to popups and tabs.
        if (UserModel.getInstance().getToken() != null && !UserModel.getInstance().getToken().isEmpty()) {
            ACCESS_TOKEN = UserModel.getInstance().getToken();
            // An empty stored lambda URL falls back to the built-in thumbnail address; a non-empty
            // one is used as is.
            EditorConfiguration configuration = new EditorConfiguration.Builder()
                    .setBaseUrl("https://story.example/")
                    .setThumbnailAPIBaseUrl(PreferenceUtil.getLambdaUrl().equals("") ? "https://thumbnail.example/img_resize_prd" : PreferenceUtil.getLambdaUrl())
                    .setApiToken(ACCESS_TOKEN)
                    .build();
            EditorConfigManager.getInstance().init(configuration);
            // checkPlayServices returns false when Play services is missing, having shown an error
            // dialog or finished the activity, and registration is skipped.
            if (checkPlayServices()) {
                GcmUtil gcmUtil = new GcmUtil(this);
                gcmUtil.registGcm(HomeActivity.this);
            }

            // Today's main questions, when the server says the member has not seen them today.
            new HomeInfoModel().requestPopupInfo(new OnResultListener<Boolean>() {
                @Override
                public void onResult(Boolean due) {
                    // The callback may come after the activity starts closing; isFinishing stops a
                    // dialog fragment from being shown then.
                    if (due && !isFinishing()) {
                        new PopupHomeMainQuestionFragment().show(getSupportFragmentManager(), TAG);
                    }
                }
            });
        }

        //이벤트 팝업을 오늘 날짜에 이미 했는지 안했는지 체크함
        if (isNeedEventDatePop()) requestPopup();


        // initTabView pushes the home fragment first; moveTabFromOtherActivity then replaces it
        // when the intent carries a "TAB" extra.
        initTabView();
        moveTabFromOtherActivity();

        try {
            // An EventBusException from registration is caught and ignored so onCreate still
            // completes.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {

        }



    }


    /**
     * 서버로부터 앱뱃지 카운트를 가져 배지 카운트를 설정
     */
    private void syncAppBadgeCount() {
        AlarmApi.getInstance(HomeActivity.this).getAlarmNoReadCount(new Api.ApiHandler<Integer>() {
            @Override
            public boolean onApiError(Exception e) {
                return true;
            }

            @Override
            public void onApiSuccess(Integer count) {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", "com.belrelor.mls");
                intent.putExtra("badge_count_class_name", "com.belrelor.mls.presentation.activity.SplashActivity");
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Starts a new HomeActivity on the given tab and finishes the caller. NEW_TASK with CLEAR_TASK
     * clears the task first, so the new instance reads the tab in onCreate through
     * moveTabFromOtherActivity.
     */
    public static void resettHome(Activity activity, int tab) {
        Intent resettHome = new Intent(activity, HomeActivity.class);
        resettHome.putExtra("TAB", tab);
        resettHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(resettHome);
        activity.finish();
    }

    /**
     * 다른 액티비티에서 탭이동이 필요할때
     */
    private void moveTabFromOtherActivity() {
        int tab = getIntent().getIntExtra("TAB", -1);

        // A negative value, including the -1 default when no extra is present, keeps the home tab
        // that initTabView already pushed.
        if (tab < 0) return;
        // Clearing the marker makes moveTab push even when the target equals the tab just chosen,
        // such as a "TAB" extra of 0 after initTabView pushed home.
        oldSelectedTab = -1;
        moveTab(tab);
    }


    private void requestPopup() {

        // The app version is sent with the popup request.
        String version = CommonUtil.getVersion(this);
        EventApi.getInstance(this)
                .getMainPopupInfo(version, new Api.ApiHandler<List<LaunchPopupInfo>>() {
                    @Override
                    public boolean onApiError(Exception e) {
                        return false;
                    }

                    @Override
                    public void onApiSuccess(List<LaunchPopupInfo> result) {
                        // The server reply can arrive after the activity is destroyed; showing a
                        // fragment then would fail, so the reply is dropped.
                        if (activity != null && !activity.isDestroyed()) {
                            if(result == null) return;
                            Log.d("event data",result.toString());
                            if (result.size() == 0) return;
                            ArrayList<String> imgs = new ArrayList<>();
                            ArrayList<String> urls = new ArrayList<>();
                            // Keeps at most two entries: for five results, only the first two
                            // image and call URLs are passed, in matching order, so imgs and urls
                            // stay paired by index.
                            for (int i = 0; i < Math.min(2, result.size()); i++) {
                                LaunchPopupInfo element = result.get(i);
                                imgs.add(element.getImgUrl());
                                urls.add(element.getCallUrl());
                            }

                            PopupHomeBrowserFragment.newInstance(imgs, urls).setOnResultListenerListener(new OnResultListener<Boolean>() {
                                @Override
                                public void onResult(Boolean data) {
                                    // A false result stores today's date, so isNeedEventDatePop
                                    // returns false for the rest of the day; a true result stores
                                    // nothing and the popup can appear at the next launch.
                                    if (!data) {
                                        PreferenceUtil.setShowEventDate(HomeActivity.this, getToday());
                                    }
                                }
                            }).show(getSupportFragmentManager(), TAG);
                        }
                    }
                });

    }

    /**
     * All five tabs share onClick. moveTab(TAB_HOME) then pushes the first fragment, because
     * oldSelectedTab is still -1.
     */
    private void initTabView() {
        tab_home.setOnClickListener(this);
        tab_mystory.setOnClickListener(this);
        tab_sympathy_story.setOnClickListener(this);
        tab_more.setOnClickListener(this);
        tabFamily.setOnClickListener(this);
        moveTab(TAB_HOME);
    }

    /**
     * Slides the bar back to its layout position; does nothing when isShowingBar says it is
     * already shown.
     */
    public void showBottomTab() {

        if (!isShowingBar) {
            ll_tab.animate().translationY(0)
                    .setDuration(DURATION_BOTTOM_ANIM)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            isAnimating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            isAnimating = false;
                            isShowingBar = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }

    /**
     * Slides the bar down by its own height so it leaves the bottom edge; does nothing when
     * isShowingBar is already false.
     */
    public void hideBottomTab() {

        if (isShowingBar) {

            ll_tab.animate().translationY(ll_tab.getHeight())
                    .setDuration(DURATION_BOTTOM_ANIM)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            isAnimating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            isAnimating = false;
                            isShowingBar = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();

        }

    }

    /**
     * Unchecks all five tabs before moveTab, moveMore or moveMystory checks the new one, so only
     * one stays checked.
     */
    private void resetTab() {

        tab_home.setChecked(false);
        tab_mystory.setChecked(false);

        tab_sympathy_story.setChecked(false);
        tab_more.setChecked(false);
        tabFamily.setChecked(false);
    }


    /**
     * Each case acts only when the target differs from oldSelectedTab, so tapping the current tab
     * again does nothing. A value outside the five tab constants matches no case and changes
     * nothing.
     */
    public void moveTab(int menuId) {

        switch (menuId) {
            case TAB_HOME:
                if(oldSelectedTab != TAB_HOME) {

                    resetTab();
                    pushFragment(new Home3Fragment(), R.id.fl_main_area, "2131493072");
                    tab_home.setChecked(true);
                    oldSelectedTab = TAB_HOME;
                }
                break;
            case TAB_STORY:
                if (oldSelectedTab != TAB_STORY) {

                    // A logged-out user goes to GettingStartedActivity; oldSelectedTab and the
                    // checked tab are left as they were.
                    if (UserModel.getInstance().checkLogin()) {

                        resetTab();
                        pushFragment(MyStoryTabFragment.getInstance(this), R.id.fl_main_area, "2131492939");
                        tab_mystory.setChecked(true);
                        oldSelectedTab = TAB_STORY;

                    } else {
                        startActivity(new Intent(this, GettingStartedActivity.class));
                    }
                }
                break;
            case TAB_FAMILY:
                if (oldSelectedTab != TAB_FAMILY) {
                    if (UserModel.getInstance().checkLogin()) {

                        resetTab();
                        pushFragment(FamilyStoryTabFragment.getInstance(this), R.id.fl_main_area, "2131493070");
                        tabFamily.setChecked(true);

                        oldSelectedTab = TAB_FAMILY;

                    } else {
                        startActivity(new Intent(this, GettingStartedActivity.class));
                    }
                }

                break;
            case TAB_MORE:
                if (oldSelectedTab != TAB_MORE) {
                    resetTab();
                    // The fragment tag depends on screen width: one for 1536 or more, one for 1000
                    // or less, and a third in between, so a width of 1080 gets the third.
                    pushFragment(MoreTabFragment.newInstance(), R.id.fl_main_area, CommonUtil.getScreenWidth(this) >= 1536 ? "2131493075" : CommonUtil.getScreenWidth(this) <= 1000 ? "2131493076" : "2131493074");
                    tab_more.setChecked(true);
                    oldSelectedTab = TAB_MORE;
                }
                break;
            case TAB_SYMPA:

                if (oldSelectedTab != TAB_SYMPA) {
                    resetTab();
                    pushFragment(C2SympathyStoryFragment.getInstance(this), R.id.fl_main_area, "2131492947");
                    tab_sympathy_story.setChecked(true);
                    oldSelectedTab = TAB_SYMPA;
                }

                break;

        }

    }

    /**
     * Opens the more tab with menuId handed to MoreTabFragment. If the more tab is already shown,
     * nothing happens and menuId is not passed on. It always uses the in-between width tag.
     */
    public void moveMore(int menuId) {
        if (oldSelectedTab != TAB_MORE) {
            resetTab();
            pushFragment(MoreTabFragment.newInstance(menuId), R.id.fl_main_area, "2131493074");
            tab_more.setChecked(true);
            oldSelectedTab = TAB_MORE;
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // A stored push call URL is handled once: it goes to UrlInterceptorUtil.checkNativeScheme
        // and is then cleared, so the next resume does not open it again.
        if (!PreferenceUtil.getPushCallUrl().equals("")) {
            // The flag is cleared after tracking, so the Adjust event is sent once per flagged
            // push URL.
            if (PreferenceUtil.isFromDeeperd()) {
                AdjustEvent pushEvent = new AdjustEvent("7qorb4");
                Adjust.trackEvent(pushEvent);
                PreferenceUtil.setFromDeeperd(false);
            }

            UrlInterceptorUtil.checkNativeScheme(this, PreferenceUtil.getPushCallUrl());
            PreferenceUtil.setPushCallUrl("");
        }


        // Shows the tutorial once for a logged-in user; the flag is cleared right after show is
        // called, before the user answers.
        if (UserModel.getInstance().checkLogin() && PreferenceUtil.isShowHomeGuide()) {
            PopupTutorialFragment.newInstance()
                    .setOnResultListenerListener(new OnResultListener<Boolean>() {
                        @Override
                        public void onResult(Boolean data) {
                            // A true answer opens the sympathy board through an ACTION_VIEW intent
                            // on the app's own deep link.
                            if (data) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungcardmls://com.belrelor.mls/open-sympathy?boardId=inrtroduceBo&title=가입인사"));
                                startActivity(intent);

                            }
                        }
                    }).show(getSupportFragmentManager(), TAG);
            PreferenceUtil.setShowHomeGuide(false);
        }

        LogMLS.d(TAG, "end TimeStamp : " + System.currentTimeMillis());


    }



    @Override
    public void finish() {

        // Glide.with throws on a destroyed activity, so pausing image requests is skipped in that
        // case.
        if (!isDestroyed()) {

            Glide.with(this).pauseRequests();
        }

        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // An EventBusException here is ignored, matching how registration is handled in onCreate.
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Without a network connection the result is dropped entirely, including the forward to
        // the current fragment below.
        if (!NetworkUtil.isConnected(this)) return;

        switch (requestCode) {
            // Request code 1 with result code 5 tracks an Adjust event, then opens my story at
            // position 1; tracking errors are printed and do not stop the move.
            case 1:
                if (resultCode == 5) {

                    try {
                        AdjustEvent completeEvent = new AdjustEvent("ljrmce");
                        Adjust.trackEvent(completeEvent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    moveMystory(1);

                }
                break;
            case REQUEST_DRAW_OVERLAY:

                // After the overlay settings screen, PririRa is registered only if the user still
                // agrees. From M on, the overlay permission must also be granted now.
                if (mPririraAgree.equals(PRIRIRA_AGREE)) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        if (Settings.canDrawOverlays(this)) {
                            registerPririRaInBackground();
                        }
                    } else {
                        registerPririRaInBackground();
                    }
                }
                break;
            default:
                break;
        }


        // After the handling above, the same result is forwarded to the fragment in fl_main_area,
        // but only when it is an MLFrag.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_area);
        if (currentFragment instanceof MLFrag) {

            currentFragment.onActivityResult(requestCode, resultCode, data);

        }


    }

    @Override
    public void onBackPressed() {
        // Back on the home fragment closes the activity; on any other tab it returns to home
        // instead.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_area);

        if (currentFragment instanceof Home3Fragment) {
            finish();
        } else {
            moveTab(TAB_HOME);
        }
    }

    @Override
    public void onClick(View v) {

        // Each tap leaves a Crittercism breadcrumb. The literals match TAB_HOME, TAB_STORY,
        // TAB_SYMPA, TAB_MORE and TAB_FAMILY.
        switch (v.getId()) {
            case R.id.tab_home:
                Crittercism.leaveBreadcrumb("Home move Home tab");
                moveTab(0);
                break;
            case R.id.tab_mystory:
                Crittercism.leaveBreadcrumb("Home move mystory tab");
                moveTab(1);
                ;
                break;
            case R.id.tab_sympathy_story:
                Crittercism.leaveBreadcrumb("Home move sympathy tab");
                moveTab(3);
                break;

            case R.id.tab_more:
                Crittercism.leaveBreadcrumb("Home move more tab");
                moveTab(4);
                break;
            case R.id.tab_family:
                Crittercism.leaveBreadcrumb("Home move family tab");
                moveTab(2);
                break;

            default:
                break;
        }

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * EventBus calls this on the main thread for each posted HomeMoveEvent. "A01" and "A02" open
     * my story at position 0 or 1, "A04" opens the family tab, and a tab number as a string opens
     * that tab; any other string does nothing.
     */
    public void onEventMainThread(HomeMoveEvent event) {

        if (event.getData().equals("A01")) {
            moveMystory(0);
        } else if (event.getData().equals("A02")) {
            moveMystory(1);
        } else if (event.getData().equals("A04")) {
            moveTab(2);
        } else if (event.getData().equals(String.valueOf(TAB_HOME))) {
            moveTab(0);
        } else if (event.getData().equals(String.valueOf(TAB_FAMILY))) {
            moveTab(2);
        } else if (event.getData().equals(String.valueOf(TAB_STORY))) {
            moveTab(1);
        } else if (event.getData().equals(String.valueOf(TAB_SYMPA))) {
            moveTab(3);
        } else if (event.getData().equals(String.valueOf(TAB_MORE))) {
            moveTab(4);
        }
    }


    /**
     * Pushes a fresh more-tab fragment even when the more tab is already shown. The service guide
     * call waits in the fragment's create handler until the fragment reports it was created.
     */
    public void showServiceGuide() {
        tab_more.setChecked(true);
        tab_home.setChecked(false);

        final MoreTabFragment fragment = MoreTabFragment.newInstance();
        fragment.setOnCreateHandler(new MoreTabFragment.OnCreateHandler() {
            @Override
            public void onCreate() {
                fragment.showServiceGuide();
            }
        });

        pushFragment(fragment, R.id.fl_main_area, "2131493074");
        oldSelectedTab = TAB_MORE;


    }

    // 구글 플레이 서비스가 사용 가능한 상태인지 체크합니다.
    private boolean checkPlayServices() {
        // Any result other than SUCCESS returns false. A user-recoverable error shows Play
        // services' dialog with request code 9000; any other error also finishes the activity.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            } else {
                LogMLS.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    private void initPririRa() {
        // Loaded first because every branch below, directly or through checkPririraAgree, compares
        // this value.
        mPririraAgree = PreferenceUtil.getPririraAgree();
        mLauncherLinker = new LauncherLinker(getApplicationContext(), this, this);

        // When permissions must be requested, initPMS and the PririRa checks wait for
        // onRequestPermissionsResult. -1 is PERMISSION_DENIED. Below M, no runtime permission is
        // needed and PririRa registers at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later both phone permissions are requested together with request code 0;
            // onRequestPermissionsResult ignores the code.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == -1 ||
                    checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_PHONE_NUMBERS
                        }, 0);
            } else {
                initPMS();
                checkPririraAgree();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == -1) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.READ_PHONE_STATE
                        }, 0);
            } else {
                initPMS();
                checkPririraAgree();
            }

        } else {
            // Below M, PririRa registers without checking the agree value or overlay permission.
            initPMS();
            registerPririRaInBackground();
        }
    }

    /**
     * On M and later it registers when the user agreed, overlays are allowed and phone state is
     * granted, or when the stored value is PRIRIRA_HIDDEN. In any other case it asks with a
     * non-cancelable dialog from Q on, and registers directly below Q. Below M it does nothing.
     */
    private void checkPririraAgree() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPririraAgree.equals(PRIRIRA_AGREE) && Settings.canDrawOverlays(getApplicationContext())) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != -1) {
                    registerPririRaInBackground();
                }
            } else if (mPririraAgree.equals(PRIRIRA_HIDDEN)) {
                registerPririRaInBackground();
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    new CommonDialog.Builder(this)
                            .setMessage(R.string.dialog_overlay_desc)
                            .setCancelable(false)
                            .setPositiveButton(R.string.dialog_overlay_setting, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The agreement is stored before the settings screen opens;
                                    // registration then happens in onActivityResult. If overlays
                                    // are already allowed, no screen is started and this click
                                    // does not register.
                                    mPririraAgree = PRIRIRA_AGREE;
                                    PreferenceUtil.setPririraAgree(mPririraAgree);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (!Settings.canDrawOverlays(getApplicationContext())) {
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                            startActivityForResult(intent, 2000);
                                        }
                                        dialogInterface.dismiss();
                                    } else {
                                        dialogInterface.dismiss();
                                    }

                                }
                            })
                            .setNegativeButton(R.string.dialog_overlay_skip, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Skipping stores PRIRIRA_HIDDEN without registering now; on
                                    // later launches checkPririraAgree takes the hidden branch and
                                    // registers.
                                    mPririraAgree = PRIRIRA_HIDDEN;
                                    PreferenceUtil.setPririraAgree(mPririraAgree);
                                    dialogInterface.dismiss();
                                }
                            }).show();
                }else{
                    registerPririRaInBackground();
                }

            }
        }
    }

    private void initPMS() {
        // A null TMS customer ID is passed on as an empty string.
        String tmsCustId = "";
        if (TMS.getInstance(getApplicationContext()).getCustId() != null) {
            tmsCustId = TMS.getInstance(getApplicationContext()).getCustId();
        }
        MlsPMSUtil.init(getApplicationContext(), tmsCustId);
    }

    public void registerPririRaInBackground() {
        // Falls back to a linker without a listener when initPririRa has not run.
        if (mLauncherLinker == null) {
            mLauncherLinker = new LauncherLinker(getApplicationContext());
        }
        // Every call, including the retry from recvLauncherResult, uses the same user ID and the
        // production server.
        mLauncherLinker.initPririraSDK(mPririraUserID, PririraConstants.PRIRIRA_PRODUCTION_SERVER);
    }

    @Override
    public void recvLauncherResult(int resultCode, String resultMessage) {
        // Result code -240 triggers another registration attempt; every other code is ignored.
        if(resultCode == -240) {
            Crittercism.leaveBreadcrumb("Home GCM reregist");
            registerPririRaInBackground();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and first grant result are read; both request lists put
        // READ_PHONE_STATE first, so its outcome decides. An empty array does nothing, so PririRa
        // is left unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions.length > 0) {
                if(permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                    // PMS is initialised once READ_PHONE_STATE was asked for, whether or not it
                    // was granted.
                    initPMS();
                }

                // Granted with agreement and overlays registers now; any other outcome goes to
                // checkPririraAgree, which may show the overlay dialog.
                if(permissions[0].equals(Manifest.permission.READ_PHONE_STATE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mPririraAgree.equals(PRIRIRA_AGREE) && Settings.canDrawOverlays(getApplicationContext())) {
                        registerPririRaInBackground();
                    } else {
                        checkPririraAgree();
                    }
                } else {
                    checkPririraAgree();
                }
            }
        } else {
            initPMS();
            registerPririRaInBackground();
        }
    }

    /**
     * Unlike moveTab, this always pushes, even when my story is already shown, so the position in
     * status reaches the fragment through updateData and the bundle. Callers here pass 0 or 1.
     */
    public void moveMystory(int status) {


        if (UserModel.getInstance().checkLogin()) {

            resetTab();
            MyStoryTabFragment fragment = MyStoryTabFragment.getInstance(this);

            Bundle bundle = new Bundle();
            bundle.putInt("position", status);
            fragment.updateData(bundle);
            pushFragment(fragment, bundle, R.id.fl_main_area, "2131492939", false);
            tab_mystory.setChecked(true);
            oldSelectedTab = TAB_STORY;
        } else {

            startActivity(new Intent(this, GettingStartedActivity.class));
        }


    }

    private String getToday() {
        // Same year-month-day pattern that isNeedEventDatePop parses, in the default time zone; a
        // formatting failure returns an empty string.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            return fmt.format(date);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * True when no date is stored or today is a later day than the stored one. A date stored today
     * compares equal and gives false; a stored value that fails to parse also gives false.
     */
    private boolean isNeedEventDatePop() {

        String dateString = PreferenceUtil.getShowEventDate(this);
        if (dateString.equals("")) return true;

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        try {

            Date savedDate = fmt.parse(dateString);
            long now = System.currentTimeMillis();
            // Formatting and parsing now again drops the time of day, so both dates sit at
            // midnight and the check compares whole days.
            Date date = fmt.parse(fmt.format(new Date(now)));

            if (date.after(savedDate)) return true;

        } catch (Exception e) {

        }
        return false;


    }


    private void requestS3Key() {

    }





}
