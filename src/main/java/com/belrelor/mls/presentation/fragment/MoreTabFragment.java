/*
 * Runs the "more" tab screen: a profile header that switches between signed-in and signed-out
 * states, rows of tabs and links that open other screens, an alarm badge, and a rotating strip of
 * related-app icons. After the view exists, onActivityCreated wires the click targets and fetches
 * the icon list. The list is sorted and the entry whose schema equals this app's package is
 * skipped. onAppListStart then starts a loop in which mPlayHandler re-posts a start message every
 * 5 seconds and onAppList redraws the strip around mPosition. onResume, sign-up results and
 * sign-out all go through onResumeData, which reloads the profile and then calls checkNew to
 * refresh the alarm badge. Most account features check isLogin first and otherwise open the
 * sign-up screen through moveSignUp, whose result comes back through onActivityResult.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MoreApi;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.api.model.Profile;
import com.belrelor.mls.api.model.BelreLorAppIconData;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.PmsMessage;
import com.belrelor.mls.domain.entity.response.PmsMessageResponse;
import com.belrelor.mls.domain.entity.response.UserInfoResponse;
import com.belrelor.mls.domain.executor.sns.SnsDelegator;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.PushModel;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.message.activity.MessageActivity;
import com.belrelor.mls.presentation.activity.AlarmListActivity;
import com.belrelor.mls.presentation.activity.BadgeActivity;
import com.belrelor.mls.presentation.activity.CouponActivity;
import com.belrelor.mls.presentation.activity.FriendActivity;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.MyLikeStoriesActivity;
import com.belrelor.mls.presentation.activity.MyProfileInfoActivity;
import com.belrelor.mls.presentation.activity.NewEventActivity;
import com.belrelor.mls.presentation.activity.SettingsActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.widget.samsung.SamsungAppGuideListener;
import com.belrelor.mls.presentation.widget.samsung.SamsungAppView;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.Logout;
import com.tms.sdk.api.request.NewMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the toolbar alarm and settings buttons and for the two header
 * states; the tabs, links and app strip use their own listener fields.
 */
public class MoreTabFragment extends MLFrag implements View.OnClickListener {

    /**
     * Used both as the log tag and as the fragment-manager tag for every popup shown from this
     * screen.
     */
    public static final String TAG = MoreTabFragment.class.getName();

    /**
     * Host callback run once near the end of onActivityCreated, after the views and listeners are
     * set up.
     */
    public interface OnCreateHandler{
        void onCreate();
    }

    private LinearLayout mllAppList;
    private CommonToolbar commonToolbar;
    /**
     * Set through setOnCreateHandler; when it is null, nothing is called.
     */
    private OnCreateHandler onCreateHandler;
    private ImageView mIvContent;
    private LinearLayout mllPlayArea;
    /**
     * Glide request manager bound to the host activity. It is created in onCreateView and shared
     * by every icon view and content-image load, so it must exist before the icon list arrives.
     */
    private RequestManager mRequestManager;
    /**
     * Default Glide options shared by the icon views and the content-image loads.
     */
    private RequestOptions options;

    /**
     * Shows the "current / total" text written by setPageNum.
     */
    private TextView mTvPgeNum;
    private ImageView mIvPlayIcon;

    /**
     * Message codes for mPlayHandler: a start message runs one rotation step and schedules the
     * next one, and a stop message cancels the pending step.
     */
    final int MSG_START_SHOW = 1;
    final int MSG_STOP_SHOW = 2;

    /**
     * Pending deep-link code given to the constructor: 100 opens the invite popup, 200 opens the
     * recommend popup, and -1 means there is nothing to open.
     */
    private int mLinkPage;
    /**
     * Index into the sorted icon list. While onAppList runs it is the highlighted entry. After
     * each rotation step it has already moved on to the next candidate, and onAppListStart wraps
     * it to 0 and steps over this app's own entry.
     */
    private int mPosition = 0;
    /**
     * Index of the entry whose schema is this app's own package, recorded when the list arrives.
     * setPageNum compares mPosition with it so that the counter leaves that entry out.
     */
    private int skipIdx;

    /**
     * True while the rotation is scheduled. onAppListStart and onAppListStop set it, and the
     * play-area toggle reads it.
     */
    private boolean isPlay = true;
    /**
     * Starts empty and is replaced by the sorted API result. The strip, the page counter and the
     * guide listener all index into this list, so their indexes refer to the sorted order.
     */
    private List<BelreLorAppIconData.BelreLor> mBelreLorAppIconDataList = new ArrayList<BelreLorAppIconData.BelreLor>();

    /**
     * No pending link.
     */
    public MoreTabFragment() {
        mLinkPage = -1;
    }

    /**
     * The link is handled once at the end of onActivityCreated and then reset to -1.
     */
    public MoreTabFragment(int link) {
        mLinkPage = link;
    }

    /**
     * Must be set before onActivityCreated runs, or the callback is missed.
     */
    public void setOnCreateHandler(OnCreateHandler handler) {
        onCreateHandler = handler;
    }

    public static MoreTabFragment newInstance() {
        return new MoreTabFragment();
    }

    public static MoreTabFragment newInstance(int link) {
        return new MoreTabFragment(link);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView;

        if (CommonUtil.getScreenWidth(getActivity()) >= 1536){
            fragmentView  = inflater.inflate(R.layout.fragment_more_tab_fold, container, false);
        } else if (CommonUtil.getScreenWidth(getActivity()) <= 1000){
            fragmentView  = inflater.inflate(R.layout.fragment_more_tab_small, container, false);
        } else {
            fragmentView  = inflater.inflate(R.layout.fragment_more_tab, container, false);
        }

        ButterKnife.bind(this, fragmentView);

        // Both objects are created here, before onActivityCreated builds icon views that take them
        // as constructor arguments.
        options = new RequestOptions();
        mRequestManager = Glide.with(this.getActivity());

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        if (mPlayHandler != null){
            mPlayHandler.removeMessages(MSG_STOP_SHOW);
            mPlayHandler.sendEmptyMessage(MSG_STOP_SHOW);
            // With the field set to null, onAppListStart and onAppListStop become no-ops, so a
            // start message still in the queue does nothing when it fires.
            mPlayHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void updateData(Bundle bundle) {
        Log.d(TAG, "data update");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.v_alarm).setOnClickListener(this);
            view.findViewById(R.id.v_alarm).setVisibility(View.VISIBLE);
            view.findViewById(R.id.v_settings).setOnClickListener(this);
            view.findViewById(R.id.v_settings).setVisibility(View.VISIBLE);

            // The header views are kept in fields because onResumeData fills them later from an
            // asynchronous callback.
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            ivProfile = (ImageView)view.findViewById(R.id.iv_profile);
            tvLogout = (TextView) view.findViewById(R.id.tv_logout);

            // Each of the five tabs goes through mTabClickListener, which checks login first.
            view.findViewById(R.id.vg_tab_friend).setOnClickListener(mTabClickListener);
            view.findViewById(R.id.vg_tab_message).setOnClickListener(mTabClickListener);
            view.findViewById(R.id.vg_tab_badge).setOnClickListener(mTabClickListener);
            view.findViewById(R.id.vg_tab_coupon).setOnClickListener(mTabClickListener);
            view.findViewById(R.id.vg_tab_likes).setOnClickListener(mTabClickListener);

            // The link rows and the logout text share mLinkClickListener.
            view.findViewById(R.id.link_introduce_service).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.link_notice).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.link_private_contact).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.link_invite).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.link_event).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.link_recommend).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.vg_terms_of_use).setOnClickListener(mLinkClickListener);
            view.findViewById(R.id.vg_privacy_policy).setOnClickListener(mLinkClickListener);
            tvLogout.setOnClickListener(mLinkClickListener);

            mllAppList = (LinearLayout)view.findViewById(R.id.ll_app_list);

            mIvContent = (ImageView)view.findViewById(R.id.iv_content);
            // Tapping the large content image opens, or finds in the store, the app for the
            // highlighted entry. The index comes from the tag that onAppList stores under
            // R.id.iv_content.
            mIvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAppGuideListener != null){
                        int position;
                        if (view.getId() == R.id.iv_content){
                            position = (int)view.getTag(R.id.iv_content);
                        }else{
                            position = (int)view.getTag();
                        }

                        mOnAppGuideListener.onClickGuide(position);
                    }
                }
            });
            mllPlayArea = (LinearLayout)view.findViewById(R.id.ll_play_area);
            // Toggles the rotation. Stopping cancels the next step. Starting runs one step at once
            // and schedules the following one. The icon is then set from the updated isPlay.
            mllPlayArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPlay) {
                        onAppListStop();
                    } else {
                        onAppListStart();
                    }
                    setPlayIcon(isPlay);
                }
            });

            mTvPgeNum = (TextView)view.findViewById(R.id.tv_page_num);
            mIvPlayIcon = (ImageView)view.findViewById(R.id.iv_play_icon);

            // Fetches the related-app list once per view setup. The result arrives asynchronously,
            // so the handler first checks that the fragment still has an activity and a view.
            MoreApi.getInstance(getActivity()).getAppIconList(new Api.ApiHandler<List<BelreLorAppIconData.BelreLor>>() {

                @Override
                public void onApiSuccess(List<BelreLorAppIconData.BelreLor> result) {

                    if (getActivity() == null){
                        return;
                    }
                    View view = getView();
                    if (view == null){
                        return;
                    }

                    if (result != null) {
                        // The result replaces the field and is sorted in place by its elements'
                        // natural order; the API order is not kept.
                        mBelreLorAppIconDataList = result;
                        Collections.sort(mBelreLorAppIconDataList);

                        for (int idx = 0; idx < mBelreLorAppIconDataList.size(); idx++) {

                            // This app's own entry gets no view, and its index is stored in
                            // skipIdx for the page counter.
                            if (mBelreLorAppIconDataList.get(idx).getAos_schema().equals("com.belrelor.mls")){
                                skipIdx = idx;
                            } else{
                                // These first views are short-lived: onAppListStart below calls
                                // onAppList, which clears the strip and rebuilds it around
                                // mPosition.
                                SamsungAppView appView = new SamsungAppView(getActivity(), options, mRequestManager);

                                try{

                                    String icon_on_url = mBelreLorAppIconDataList.get(idx).getIcon_on_3x();
                                    String con_img_url = mBelreLorAppIconDataList.get(idx).getCon_img_3x();

                                    appView.setImage(mPosition, icon_on_url, idx);
                                    if (con_img_url != null) {
                                        con_img_url = "https:" + con_img_url;

                                        // Skips the Glide load while the host activity is
                                        // finishing.
                                        if (!getActivity().isFinishing()) {
                                            mRequestManager.load(con_img_url).apply(options).into(mIvContent);
                                        }
                                    }
                                } catch (NumberFormatException ne){
                                    //skip
                                }

                                mllAppList.addView(appView);
                            }
                        }

                        // Writes the counter and starts the 5-second rotation. The first step
                        // draws the highlighted entry immediately.
                        setPageNum();
                        onAppListStart();
                    }
                }

                @Override
                public boolean onApiError(Exception e) {

                    if (getActivity() == null){
                        return true;
                    }

                    Log.e(TAG, "getAppIconList error ", e);

                    return true;
                }
            });
        }

        // Called after setup whether or not the view was found.
        if(onCreateHandler != null){
            onCreateHandler.onCreate();
        }

        // Uses the same codes as moveLink. Resetting the field to -1 stops the popup from opening
        // again if onActivityCreated runs again on this instance.
        if(mLinkPage != -1){
            switch (mLinkPage){
                case 100:
                {
                    if (isLogin()) {
                        // A signed-out user goes to sign-up instead of the popup.
                        new PopupInviteFragment().show(getActivity().getSupportFragmentManager(), TAG);
                    } else {
                        moveSignUp();
                    }
                }
                    break;
                case 200:
                {
                    if (isLogin()) {
                        new PopupRecommendFragment().show(getActivity().getSupportFragmentManager(), TAG);
                    } else {
                        moveSignUp();
                    }
                }
                    break;
                default:
                    break;
            }
            mLinkPage = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads the profile header and, through it, the alarm badge.
        onResumeData();
    }

    /**
     * Looks up the toolbar first, because both branches of refreshAlarmNofify use commonToolbar.
     */
    private void checkNew(){

        View view = getView();
        if (view == null){
            return;
        }

        commonToolbar = (CommonToolbar) view.findViewById(R.id.commonToolbar);

        PushModel.getInstance().getUnreadCount();
        refreshAlarmNofify();
    }

    /**
     * Rebuilds the icon strip around mPosition. Every entry except this app's own gets a view. The
     * entry at mPosition shows its "on" icon and supplies the large content image, and the others
     * show "off" icons. The method then tags the content image with mPosition and refreshes the
     * counter. It does nothing when the list is empty.
     */
    private void onAppList(){

        if (mBelreLorAppIconDataList != null && mBelreLorAppIconDataList.size() > 0) {

            // Clearing first stops repeated calls from stacking duplicate views.
            mllAppList.removeAllViews();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            String con_img_url = null;
            for (int idx = 0 ; idx < mBelreLorAppIconDataList.size() ; idx++){
                if (mBelreLorAppIconDataList.get(idx).getAos_schema().equals("com.belrelor.mls")){
                    continue;
                }
                // Index 0 gets a left margin. Every other view gets a right margin, 36dp at widths
                // of 1536 and above (the fold layout chosen in onCreateView) and 12dp otherwise.
                if (idx == 0) {
                    params.setMargins((int) getResources().getDimension(R.dimen.dimen_20dp), 0, 0, 0);
                } else {
                    if (CommonUtil.getScreenWidth(getActivity()) >= 1536){
                        params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dimen_36dp), 0);
                    } else {
                        params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dimen_12dp), 0);
                    }
                }
                SamsungAppView appView = new SamsungAppView(getActivity(), options, mRequestManager);

                try{
                    String icon_url;
                    // For example, with mPosition 2, entry 2 gets its "on" icon and its content
                    // URL is kept for the load after the loop, while entries 0, 1 and 3 get "off"
                    // icons.
                    if (mPosition == idx) {
                        icon_url = mBelreLorAppIconDataList.get(idx).getIcon_on_3x();
                        con_img_url = mBelreLorAppIconDataList.get(idx).getCon_img_3x();
                    } else {
                        icon_url = (mBelreLorAppIconDataList.get(idx).getIcon_off_3x());
                    }
                    appView.setImage(mPosition, icon_url, idx);
                } catch (NumberFormatException ne){
                }

                // The list index goes into the view tag so the click listener knows which entry to
                // select.
                appView.setTag(idx);
                appView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        final int pos = (int)view.getTag();
                        // The handler is created inside the click callback, so it posts to that
                        // thread's queue. Posting at the front makes selectContent run ahead of
                        // messages already waiting there.
                        new Handler().postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                selectContent(pos);
                            }
                        });
                    }
                });
                mllAppList.setGravity(Gravity.CENTER_VERTICAL);
                mllAppList.addView(appView, params);
            }

            // Stays null when no drawn entry matched mPosition, for example when mPosition points
            // at this app's own entry. In that case the content image keeps its previous picture.
            if (con_img_url != null){
                con_img_url = "https:" + con_img_url;

                if (!getActivity().isFinishing()) {

                    // The listener only adds a one-second fade-in once the image is ready. Both
                    // callbacks return false, so Glide still sets the drawable, or handles the
                    // failure, in the usual way.
                    mRequestManager.load(con_img_url).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                            fadeIn.setDuration(1000);
                            mIvContent.setAnimation(fadeIn);
                            return false;
                        }
                    }).apply(options).into(mIvContent);
                }
            }

            // The content image's click listener reads this tag to decide which app to open.
            mIvContent.setTag(R.id.iv_content, mPosition);

            setPageNum();
        }
    }

    /**
     * Jumps the strip to a tapped entry. It draws with mPosition equal to idx, then advances
     * mPosition so the next timer step shows the following entry, wrapping to 0 from the last
     * index. For example, with 4 entries, tapping index 3 draws entry 3 and sets mPosition to 0.
     * The pending timer step is not rescheduled.
     */
    private void selectContent(int idx){

        mPosition = idx;
        onAppList();
        if (mBelreLorAppIconDataList != null){
            if (mPosition >= mBelreLorAppIconDataList.size() -1){
                mPosition = 0;
            } else {
                mPosition++;
            }
        }
    }

    /**
     * Shows "position / count", where count is the list size minus one for this app's own entry.
     * The position is made one-based when it lies before skipIdx and is left as is after it,
     * because one earlier entry was skipped. For example, with size 5 and skipIdx 2, mPosition 1
     * shows "2 / 4" and mPosition 3 shows "3 / 4".
     */
    private void setPageNum() {

        if (mBelreLorAppIconDataList != null && mBelreLorAppIconDataList.size() > 0) {
            if (skipIdx > mPosition){
                mTvPgeNum.setText((((mPosition) % mBelreLorAppIconDataList.size())+1)+" / "+ (mBelreLorAppIconDataList.size()-1));
            } else {
                mTvPgeNum.setText((((mPosition) % mBelreLorAppIconDataList.size()))+" / "+ (mBelreLorAppIconDataList.size()-1));
            }
        }
    }

    /**
     * Returns the resource id at idx in the app-guide typed array, or -1 when that slot has none.
     * The TypedArray is recycled before returning.
     */
    private int getSamsungAppsIconResource(int idx) {
        TypedArray appsIcons = getActivity().getResources().obtainTypedArray(R.array.samsung_app_guide);
        int resId = appsIcons.getResourceId(idx, -1);
        appsIcons.recycle();
        return resId;
    }

    /**
     * The icon shows the action a tap will take: stop while playing and play while stopped.
     */
    private void setPlayIcon(boolean isPlay) {
        mIvPlayIcon.setBackgroundResource(isPlay ? R.drawable.login_e_stop : R.drawable.login_e_play);
    }

    /**
     * Created with the default constructor, so it runs on the looper of the thread that constructs
     * the fragment. onAppListStart re-posts MSG_START_SHOW to it, so each start message runs one
     * step and schedules the next.
     */
    private Handler mPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_SHOW) {
                onAppListStart();
            } else if (msg.what == MSG_STOP_SHOW) {
                onAppListStop();
            }
        }
    };

    /**
     * Runs one rotation step and schedules the next one in 5000 ms. Removing pending start
     * messages first keeps a single chain alive when a tap calls this again mid-cycle. It does
     * nothing after onDestroy has cleared the handler.
     */
    private void onAppListStart(){

        if (mPlayHandler != null){
            mPlayHandler.removeMessages(MSG_START_SHOW);
            mPlayHandler.sendEmptyMessageDelayed(MSG_START_SHOW, 5000);

            if (mBelreLorAppIconDataList != null && mBelreLorAppIconDataList.size() > 0) {
                // Wraps before reading so that get(mPosition) stays in range.
                if (mPosition >= mBelreLorAppIconDataList.size()) {
                    mPosition = 0;
                }

                // skip this app's own entry
                if (mBelreLorAppIconDataList.get(mPosition).getAos_schema().equals("com.belrelor.mls")){
                    mPosition++;
                }

                // Catches a skip past the last index. For example, with 4 entries and the own
                // entry at index 3, mPosition goes from 3 to 4 and then wraps to 0.
                if (mPosition >= mBelreLorAppIconDataList.size()) {
                    mPosition = 0;
                }

            }

            // Draws with mPosition as the highlight, then advances it. For example, with 4 entries
            // and the own entry at index 1, successive steps show 0, 2, 3 and then 0 again.
            onAppList();
            mPosition++;

            isPlay = true;
        }
    }

    /**
     * Cancels only the next step; the current highlight stays as drawn.
     */
    private void onAppListStop(){

        if (mPlayHandler != null){
            mPlayHandler.removeMessages(MSG_START_SHOW);
            isPlay = false;
        }
    }

    /**
     * Maps an index in the sorted list to that entry's package schema and opens it. Indexes past
     * the end of the list are ignored.
     */
    private SamsungAppGuideListener mOnAppGuideListener = new SamsungAppGuideListener() {
        @Override
        public void onClickGuide(int index) {
            if (mBelreLorAppIconDataList != null && mBelreLorAppIconDataList.size() > 0) {

                if (mBelreLorAppIconDataList.size() > index) {
                    BelreLorAppIconData.BelreLor data = mBelreLorAppIconDataList.get(index);
                    String packageName = data.getAos_schema();
                    onAppLink(packageName);
                }
            }
        }
    };

    /**
     * Recommend and private contact need login and otherwise go to sign-up. Service guide, notice,
     * event, terms, privacy and logout open without a login check.
     */
    private View.OnClickListener mLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.link_introduce_service:
                    showServiceGuide();
                    break;
                case R.id.link_recommend:
                {
                    if (isLogin()) {
                        new PopupRecommendFragment().show(getActivity().getSupportFragmentManager(), TAG);
                    } else {
                        moveSignUp();
                    }
                }
                    break;
                case R.id.link_event:
                    startActivity(new Intent(getActivity(), NewEventActivity.class));
                    break;
                case R.id.link_notice:
                    WebContentsActivity.startActivity(getActivity(), URLConstant.WEB_PAGE_NOTICE);
                    break;
                case R.id.link_private_contact:
                    if (isLogin()) {
                        WebContentsActivity.startActivity(getActivity(), URLConstant.WEB_PAGE_USER_CONTACT);
                    } else {
                        moveSignUp();
                        return;
                    }
                    break;
                case R.id.vg_terms_of_use:
                    WebContentsActivity.startActivity(getActivity(), URLConstant.WEB_PAGE_USER_AGREEMENT);
                    break;
                case R.id.vg_privacy_policy:
                    // The privacy page is the only one that also gets a title string.
                    WebContentsActivity.startActivity(getActivity(), URLConstant.WEB_PAGE_PRIVACY_POLICY, getString(R.string.user_privacy_policy));
                    break;
                case R.id.tv_logout:
                    signOut();
                    break;
            }
        }
    };

    /**
     * For signed-in users, requests messages with the fixed arguments shown and rebuilds each
     * message with only its read flag. It counts the messages whose flag is "N" and shows the
     * alarm badge if any exist. For signed-out users, the badge is hidden directly.
     */
    private void refreshAlarmNofify() {
        if(isLogin()) {
            NewMsg newMsg = new NewMsg(getActivity());
            newMsg.request("P", "-1", "-1", "1", "1500", new APIManager.APICallback() {
                @Override
                public void response(final String s, final JSONObject jsonObject) {
                    try {
                        PmsMessageResponse pmsMessageResponse;

                        JSONArray jsonArray = jsonObject.getJSONArray("msgs");
                        pmsMessageResponse = new PmsMessageResponse();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            PmsMessage pmsMessage = new PmsMessage();
                            JSONObject jsonMessage = jsonArray.getJSONObject(i);
                            // A missing or null readYn becomes "", which does not count as unread.
                            pmsMessage.setReadYn(!jsonMessage.isNull("readYn") ? jsonMessage.getString("readYn") : "");

                            pmsMessageResponse.getData().addMessage(pmsMessage);
                        }

                        // For example, flags "N", "Y" and "" give a count of 1, so the badge is
                        // shown.
                        int messageUnReadCount = 0;
                        for (PmsMessage msg : pmsMessageResponse.getData().getMessageList()) {
                            if("N".equals(msg.getReadYn())) {
                                messageUnReadCount++;
                            }
                        }

                        if(messageUnReadCount > 0) {
                            // Skips the update when the callback arrives after the fragment has
                            // lost its activity. Otherwise the view change is posted to the UI
                            // thread.
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    commonToolbar.findViewById(R.id.iv_alarm_new).setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    commonToolbar.findViewById(R.id.iv_alarm_new).setVisibility(View.GONE);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A missing "msgs" array or a malformed entry stops parsing, prints the
                        // stack trace and leaves the badge as it was.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            commonToolbar.findViewById(R.id.iv_alarm_new).setVisibility(View.GONE);
        }

    }

    /**
     * Public entry for the same link codes as the constructor, for a fragment that already exists.
     * Codes other than 100 and 200 do nothing.
     */
    public void moveLink(int link){
        switch (link){
            case 100:
            {
                if (isLogin()) {
                    new PopupInviteFragment().show(getActivity().getSupportFragmentManager(), TAG);
                } else {
                    moveSignUp();
                }
            }
                break;
            case 200:
            {
                if (isLogin()) {
                    new PopupRecommendFragment().show(getActivity().getSupportFragmentManager(), TAG);
                } else {
                    moveSignUp();
                }
            }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then calls the logout endpoint with the stored token. On success it
     * also logs out of the SNS channel and sends the SDK Logout request before clearing local
     * data. On failure it only clears local data. Both paths end with onResumeData, so the header
     * switches to the signed-out state.
     */
    private void signOut(){
        new CommonDialog.Builder(getActivity())
                .setMessage(R.string.require_sign_out)
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        NetworkUtil.getRequestWithToken(URLConstant.API_GET_MEMBER_LOGOUT)
                                .withTargetClass(UserInfoResponse.class)
                                .withListener(new Response.Listener<UserInfoResponse>() {
                                    @Override
                                    public void onResponse(UserInfoResponse response) {
                                        LogMLS.d("dev", "Resultcode : " + response.getResultCode());
                                        // The SNS channel is read from UserModel before deleteUser
                                        // runs.
                                        new SnsDelegator(getActivity()).logout(UserModel.getInstance().getSnsChannel());
                                        UserModel.getInstance().deleteUser();
                                        // The API token and SNS key are blanked only when they
                                        // hold a non-empty value.
                                        if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty()) {
                                            PreferenceUtil.setApiToken("");
                                        }
                                        if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty()) {
                                            PreferenceUtil.setSnsKey("");
                                        }
                                        // The callback is empty, so onResumeData runs without
                                        // waiting for this request.
                                        new Logout(getActivity()).request(new APIManager.APICallback() {
                                            @Override
                                            public void response(final String s, JSONObject jsonObject) {

                                            }
                                        });

                                        onResumeData();
                                    }
                                }).withErrorListener(new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The local session is cleared even when server logout fails, so
                                // this device still ends up signed out.
                                Log.e(TAG, "logout error - " + error.getMessage());
                                UserModel.getInstance().deleteUser();
                                if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty())
                                    PreferenceUtil.setApiToken("");
                                if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty())
                                    PreferenceUtil.setSnsKey("");

                                onResumeData();
                            }
                        }).execute();
                    }
                })
                .show();
    }

    /**
     * Assigned in onActivityCreated and filled in by onResumeData.
     */
    private TextView tv_name;
    private ImageView ivProfile;
    private TextView tvLogout;

    @Override
    public void adjustScroll(int state) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {}

    /**
     * Last profile loaded by onResumeData. The profile-image listener reads it when tapped, not
     * when the listener is created.
     */
    protected Profile myStoryProfile;

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_logout_state:
                moveSignUp();
                break;
            case R.id.state_log_in:
                if(isLogin()) {
                    Intent myStoryIntent = new Intent(getActivity(), MyProfileInfoActivity.class);
                    startActivity(myStoryIntent);
                }
                break;
            case R.id.v_alarm:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), AlarmListActivity.class));
                } else {
                    moveSignUp();
                }
                break;
            case R.id.v_settings:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                } else {
                    moveSignUp();
                }
                break;
        }

    }

    public void showServiceGuide() {
        new PopupServiceGuideFragment().show(getActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * Launches the app when it is installed and otherwise opens its store page. An empty or null
     * package name is logged and ignored.
     */
    private void onAppLink(String packageName){
        if (TextUtils.isEmpty(packageName)){
            LogMLS.w(TAG, "packageName may not be null");
            return;
        }
        if (CommonUtil.isInstalled(getContext(), packageName)) {
            CommonUtil.launchApp(getContext(), packageName);
        } else {
            CommonUtil.moveGooglePlay(getContext(), packageName);
        }
    }

    /**
     * Rebuilds the header from the current session. With stored user info, the profile is fetched
     * asynchronously. Without it, the signed-out state is shown at once.
     */
    private void onResumeData() {
        if(UserModel.getInstance().getUserInfo() != null) {
            ProfileApi.getInstance(getActivity()).getMystoryProfl(new Api.ApiHandler<Profile>() {
                @Override
                public void onApiSuccess(Profile result) {
                    // With no view, everything below is skipped, including the tutorial check.
                    View view = getView();
                    if (view == null){
                        return;
                    }

                    if (result != null) {
                        myStoryProfile = result;
                        // Hides the sign-up button and shows the signed-in header and the logout
                        // row. The header click is registered here because the header only becomes
                        // visible now.
                        view.findViewById(R.id.btn_logout_state).setVisibility(View.GONE);
                        view.findViewById(R.id.state_log_in).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.state_log_in).setOnClickListener(MoreTabFragment.this);
                        view.findViewById(R.id.layout_logout).setVisibility(View.VISIBLE);
                        tv_name.setText(myStoryProfile.getNickname());
                        Glide.with(getContext())
                                .load(myStoryProfile.getImageUrl())
                                .apply(RequestOptions.circleCropTransform())
                                .into(ivProfile);
                        try {
                            // The profile-image listener is attached only when a URL exists. The
                            // click re-checks the URL because a later fetch can replace
                            // myStoryProfile, and falls back to the profile info screen when it is
                            // empty and the user is logged in.
                            if(!TextUtils.isEmpty(myStoryProfile.getImageUrl())) {
                                ivProfile.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!TextUtils.isEmpty(myStoryProfile.getImageUrl())) {
                                            PopupProfileView.newInstance(myStoryProfile.getImageUrl())
                                                    .setOnResultListenerListener(new OnResultListener<Boolean>() {
                                                        @Override
                                                        public void onResult(Boolean value) {
                                                        }
                                                    })
                                                    .show(getActivity().getSupportFragmentManager(), TAG);
                                        } else if (isLogin()) {
                                            startActivity(new Intent(getActivity(), MyProfileInfoActivity.class));
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "profile show exception ", e);
                        }
                        // The alarm badge is refreshed only after a profile loads.
                        checkNew();
                    } else {
                        // A null profile is treated as a broken session: a message is shown, the
                        // user, token and SNS key are cleared, the current activity is finished
                        // and HomeActivity is started.
                        Toast.makeText(getContext(), "사용자 세션에 오류가 발생하여 강제 로그아웃 합니다.", Toast.LENGTH_SHORT).show();
                        UserModel.getInstance().deleteUser();
                        if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty())
                            PreferenceUtil.setApiToken("");
                        if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty())
                            PreferenceUtil.setSnsKey("");
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), HomeActivity.class));
                    }

                    // Runs after either branch. The flag is cleared right after the popup is
                    // shown, so the tutorial appears once. If the user accepts, a view intent
                    // opens the fixed deep-link URI.
                    if (PreferenceUtil.isShowHomeGuide()) {
                        PopupTutorialFragment.newInstance().setOnResultListenerListener(new OnResultListener<Boolean>() {
                            @Override
                            public void onResult(Boolean ok) {
                                if (ok) {
                                   Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungcardmls://com.belrelor.mls/open-sympathy?boardId=inrtroduceBo&title=가입인사"));
                                   startActivity(appLinkIntent);
                                }
                            }
                        }).show(getActivity().getSupportFragmentManager(), TAG);
                        PreferenceUtil.setShowHomeGuide(false);
                    }
                }

                @Override
                public boolean onApiError(Exception e) {
                    // Returns false and leaves the header as it was.
                    return false;
                }
            });
        } else {
            View view = getView();
            if (view == null){
                return;
            }
            // In the signed-out state, the header click listener moves to the sign-up button.
            view.findViewById(R.id.btn_logout_state).setVisibility(View.VISIBLE);
            view.findViewById(R.id.state_log_in).setVisibility(View.GONE);
            view.findViewById(R.id.btn_logout_state).setOnClickListener(MoreTabFragment.this);
            view.findViewById(R.id.layout_logout).setVisibility(View.GONE);
        }
    }

    /**
     * Each of the five tabs opens its screen when logged in and otherwise goes to sign-up.
     */
    private View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vg_tab_friend:
                    if (isLogin()) {
                        startActivity(new Intent(getActivity(), FriendActivity.class));
                    } else {
                        moveSignUp();
                    }
                    break;
                case R.id.vg_tab_message:
                    if (isLogin()) {
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    } else {
                        moveSignUp();
                    }
                    break;
                case R.id.vg_tab_badge:
                    if (isLogin()) {
                        startActivity(new Intent(getActivity(), BadgeActivity.class));
                    } else {
                        moveSignUp();
                    }
                    break;
                case R.id.vg_tab_coupon:
                    if (isLogin()) {
                        startActivity(new Intent(getActivity(), CouponActivity.class));
                    } else {
                        moveSignUp();
                    }
                    break;
                case R.id.vg_tab_likes:
                    if (isLogin()) {
                        startActivity(new Intent(getActivity(), MyLikeStoriesActivity.class));
                    } else {
                        moveSignUp();
                    }
                    break;
            }
        }
    };

    private boolean isLogin() {
        return UserModel.getInstance().checkLogin();
    }

    /**
     * Request code 101 is matched in onActivityResult.
     */
    private void moveSignUp() {
        startActivityForResult(new Intent(getActivity(), GettingStartedActivity.class), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                onResumeData();
                break;
        }
    }
}
