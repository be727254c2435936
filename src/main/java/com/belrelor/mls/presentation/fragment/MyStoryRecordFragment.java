/*
 * Shows one item view per story category, split between two columns, and reloads them from
 * StoryApi on resume, on updateData or resetData, and shortly after a launched quest list returns.
 * Each load places new views alternately in containerLeft and containerRight and records them in
 * viewMap by time capsule code, so later loads refresh existing views instead of adding
 * duplicates. Tapping an item opens MyStoryQuestListActivity for a result with that category's
 * counts. A successful load notifies mListener.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.model.MyStoryCategoryCount;
import com.belrelor.mls.domain.constant.MyStoryConstant;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.MemberInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.MyStoryQuestListActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MyStoryRecordItemView;
import com.belrelor.mls.util.AnalyticsState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStoryRecordFragment extends MLFrag implements MyStoryConstant {

    /**
     * Request code used when launching the quest list; onActivityResult reloads only when this
     * code comes back.
     */
    public static final int MY_RECORD_REQUEST = 1001;

    @BindView(R.id.loScroll)
    public NestedScrollView loScroll;

    @BindView(R.id.view_record_item_left_container)
    public LinearLayout containerLeft;

    @BindView(R.id.view_record_item_right_container)
    public LinearLayout containerRight;
    @BindView(R.id.tv_birth)
    public MLTextView tvBirth;
    @BindView(R.id.button)
    public RelativeLayout button;
    /**
     * Views already on screen, keyed by getTimeCapsuleCd. It persists across loads and decides
     * whether a category adds a new view or updates an existing one.
     */
    private Map<String, MyStoryRecordItemView> viewMap = new HashMap<>();
    private int mPosition;
    /**
     * Set directly by newInstance rather than through the arguments Bundle. loadCategory calls it
     * after each successful load and skips it when it is null.
     */
    public MyStoryTabFragment.UpdateProfileListener mListener;

    /**
     * Attaches an empty arguments Bundle so that getArguments in onCreate returns non-null.
     */
    public static MyStoryRecordFragment newInstance(MyStoryTabFragment.UpdateProfileListener listener) {

        MyStoryRecordFragment f = new MyStoryRecordFragment();

        Bundle b = new Bundle();
        f.setArguments(b);
        f.mListener = listener;
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts no "position" key, so getInt returns the Bundle default of 0 unless a
        // caller adds the key.
        mPosition = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mystory_record, null);
    }

    @Override
    public void updateData(Bundle bundle) {
        loadCategory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MY_RECORD_REQUEST:
                // Waits 500 ms before reloading, whatever the resultCode is. The Handler is bound
                // to the calling thread's Looper, which is the main thread here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadCategory();
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The null checks on user info and member info leave birth empty instead of throwing when
        // no user is loaded.
        MemberInfo memberInfo = null;
        if (UserModel.getInstance().getUserInfo() != null) {
            if (UserModel.getInstance().getUserInfo().getMemberInfo() != null) {
                memberInfo = UserModel.getInstance().getUserInfo().getMemberInfo();
            }
        }
        String birth = "";

        if (memberInfo != null) {
            if (memberInfo.getBrthdy() != null) {
                // Takes the first four characters only when the value is longer than four, so
                // "19850312" shows "1985", while a value of exactly four characters shows nothing.
                if (memberInfo.getBrthdy().length() > 4) {
                    birth = memberInfo.getBrthdy().substring(0, 4);
                }
            }
        }
        tvBirth.setText(birth);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebContentsActivity.startActivity(getActivity(), URLConstant.WEB_PAGE_MYSTORY_BOOK_SERVICE, "책 만들기 서비스");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen state and starts lifecycle collection, which onPause pauses. It then
        // reloads so the counts are fresh each time the fragment resumes.
        Analytics.trackState(AnalyticsState.mystory_record.value(), null);
        Config.collectLifecycleData(getActivity());
        loadCategory();
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }


    private void loadCategory() {
        // Shows a loading dialog that hideLoading closes on both success and error.
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {

            }
        });
        StoryApi.getInstance(getActivity()).getMyStoryCategoryCount(new Api.ApiHandler<List<MyStoryCategoryCount>>() {
            @Override
            public void onApiSuccess(List<MyStoryCategoryCount> standardMemorials) {
                hideLoading();
                // A null list returns with the dialog already hidden, without touching views or
                // calling the listener.
                if (standardMemorials == null) {
                    return;
                }
                // Each load starts isLeft on the left, and it flips only when a new view is added.
                // With categories A, B and C, the first load puts A left, B right and C left. A
                // later load that adds D puts D on the left, because A, B and C only update.
                boolean isLeft = true;
                for (final MyStoryCategoryCount category : standardMemorials) {
                    // A view is built for every category, but it is kept only if its code is not
                    // yet in viewMap.
                    MyStoryRecordItemView view = new MyStoryRecordItemView(getActivity(), isLeft);
                    view.setRecordData(category);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    view.setClickable(true);
                    view.setFocusable(true);
                    // The captured category supplies the extras, and the result returns to
                    // onActivityResult under MY_RECORD_REQUEST.
                    view.findViewById(R.id.v_record_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MyStoryQuestListActivity.class);
                            intent.putExtra("ALL_WRITE_CNT", category.getAllWriteCnt());
                            intent.putExtra("WRITE_CNT", category.getWriteCnt());
                            intent.putExtra("NOTI_CNT", category.getNotWriteCnt());
                            intent.putExtra("TIME_CAPSULE_CD", category.getTimeCapsuleCd());
                            intent.putExtra("TIME_CAPSULE", category.getTimeCapsule());
                            startActivityForResult(intent, MY_RECORD_REQUEST);

                        }
                    });

                    if (!viewMap.containsKey(category.getTimeCapsuleCd())) {
                        if (isLeft) {
                            containerLeft.addView(view);
                        } else {
                            containerRight.addView(view);
                        }
                        isLeft = !isLeft;

                        viewMap.put(category.getTimeCapsuleCd(), view);

                    } else {
                        // Refreshes the view already on screen with this load's data; the view
                        // built above is discarded.
                        view = viewMap.get(category.getTimeCapsuleCd());
                        view.setRecordData(category);
                        view.invalidate();
                    }
                }
                // Runs after every successful non-null load, including one that returns an empty
                // list.
                if (mListener != null) {
                    mListener.onUpdateProfile();
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();
                // Hides the dialog and returns true; no views change on error.
                return true;
            }
        });
    }

    @Override
    public void adjustScroll(int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int state) {

    }

    public void scrollTop() {
        // The fullScroll(FOCUS_UP) that follows the scrollTo call leaves the view at the top.
        loScroll.scrollTo(0, 100);
        loScroll.fullScroll(View.FOCUS_UP);
    }

    public void resetData() {
        loadCategory();
    }


    /**
     * Forwards list scroll events to mScrollTabHolder, when it is set, along with mPosition;
     * scroll state changes are ignored.
     */
    public class OnScroll implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mScrollTabHolder != null)
                mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

    }

}
