/*
 * Builds the badge collection screen. onCreate binds views through ButterKnife, then requestData
 * loads the badge list from BadgeApi behind a loading dialog. On success, crateBadgeItems splits
 * the badges into groups by bdgType, keeping the order in which each type first appears. It then
 * appends one titled three-column grid per group to llv_list. Every grid reports taps back to this
 * activity through the adapter listener, and badgeItemClick opens a popup describing the tapped
 * badge.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.BadgeApi;
import com.belrelor.mls.api.model.GetBadgeObtain;
import com.belrelor.mls.presentation.adapter.ProfileBadgeListAdapter;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.fragment.PopupBadgeFragment;
import com.belrelor.mls.util.AnalyticsState;

import java.util.ArrayList;
import java.util.List;

/**
 * 뱃지 모음 화면
 */
public class BadgeActivity extends SuperActivity implements ProfileBadgeListAdapter.Listener {
    public static final String TAG = BadgeActivity.class.getName();



    @BindView(R.id.titlebar)
    public CommonTitlebar commonTitlebar;

    @BindView(R.id.llv_list)
    public ViewGroup llv_list;

    private Context mContext;
    /**
     * Set to false when the user cancels the loading dialog in requestData.
     */
    boolean load = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_badge);
        ButterKnife.bind(this);

        commonTitlebar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {

            }

            @Override
            public void onTitleBackPressed() {
                finish();
            }
        });

        requestData();

        initBottom();

        // mTopBtn is inherited and may be null, so the scroll-to-top handler is attached only when
        // the button exists.
        if(mTopBtn != null) {
            mTopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NestedScrollView scroller = findViewById(R.id.ns_badge_list);
                    AppBarLayout appbar = findViewById(R.id.appbar);
                    // Nudges the scroller up, expands the app bar with animation, then jumps the
                    // NestedScrollView to its top.
                    scroller.scrollBy(0, -100);
                    appbar.setExpanded(true, true);
                    scroller.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackState(AnalyticsState.more_badge.value(), null);
        Config.collectLifecycleData(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Returns each distinct bdgType once, in first-seen order; for types A, B, A the result is [A,
     * B]. contains makes this a linear scan per item.
     */
    private ArrayList<String> getBadgeTypeList(ArrayList<GetBadgeObtain> list) {
        ArrayList<String> result = new ArrayList<>();

        for(int i=0; i<list.size(); i++) {
            if (!result.contains(list.get(i).getBdgType())) {
                result.add(list.get(i).getBdgType());
            }
        }
        return result;
    }

    /**
     * Works on a copy of the input list, so the grouping loops read a snapshot.
     */
    private void crateBadgeItems(List<GetBadgeObtain> list) {
        // 뱃지 타입별로 묶음
        ArrayList<GetBadgeObtain> list_clone = new ArrayList<>(list);
        List<List<GetBadgeObtain>> result = new ArrayList<>();
        ArrayList<String> typeList = getBadgeTypeList(list_clone);
        // For each type, collects every badge of that type in list order; with badges A1, B1, A2
        // the groups are [A1, A2] and [B1].
        for(int i=0; i<typeList.size(); i++) {
            ArrayList<GetBadgeObtain> tmp = new ArrayList<>();
            for(int j=0; j<list_clone.size(); j++) {
                if (typeList.get(i).equals(list_clone.get(j).getBdgType())) {
                    tmp.add(list_clone.get(j));
                }
            }
            result.add(tmp);
        }

        for(int i=0; i<result.size(); i++) {
            View child = LayoutInflater.from(mContext).inflate(R.layout.badge_group_item, null);
            RecyclerView recyclerView = child.findViewById(R.id.rv_badges);
            MLTextView tv_title = child.findViewById(R.id.tv_title);
            // Each group holds at least one badge, because its type was taken from a badge in the
            // list, so get(0) always has an element; the group title comes from that first badge.
            tv_title.setText(result.get(i).get(0).getBdgTypeNm());
            ProfileBadgeListAdapter adapter = new ProfileBadgeListAdapter();
            adapter.setItems(result.get(i));
            adapter.setListener(BadgeActivity.this);
            // Three badges per row, laid out top to bottom.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Views are appended, so each call adds to whatever llv_list already holds.
            llv_list.addView(child);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void badgeItemClick(GetBadgeObtain badge) {
        String message = "";
        // Obtained badges (obtainYn exactly "Y") show the words for after obtaining; any other
        // value shows the words for before obtaining.
        if ("Y".equals(badge.getObtainYn())) {
            message = badge.getBdgObtainWords();
        }
        else {
            message = badge.getBdgObtainBeforeWords();
        }

        PopupBadgeFragment popupBadgeFragment = PopupBadgeFragment.newInstance(badge.getBdgNm(), message, badge.getBdgImgUrl(), badge.getBdgType(), badge.getBdgWords());
        popupBadgeFragment.show(getSupportFragmentManager(), PopupBadgeFragment.class.getSimpleName());
    }

    public void requestData() {
        showLoadingDialog(new OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                load = false;
            }
        });
        BadgeApi.getInstance(this).getBadgeObtainList(new Api.ApiHandler<List<GetBadgeObtain>>() {

            @Override
            public void onApiSuccess(List<GetBadgeObtain> getBadgeObtains) {
                // A null list builds nothing but still closes the dialog.
                if (getBadgeObtains != null) {
                    crateBadgeItems(getBadgeObtains);
                }
                hideLoadingDialog();
            }

            @Override
            public boolean onApiError(Exception e) {
                // On error the dialog is closed and the screen is left without badge groups.
                hideLoadingDialog();
                return false;
            }
        });
    }

}
