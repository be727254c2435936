/*
 * Shows the sympathy home tab, filled by a single getSympaList request that sends the app version
 * and returns channel and open-board lists. These lists are copied into two ArrayLists given to
 * C2SympathyStoryTab1Adapter, and notifyDataSetChanged redraws them. Tapping a channel opens
 * SympathyChannelListActivity with its code and title. Tapping a board opens
 * SympathyPublicListActivity with its id and description. onResume and onPause start and pause
 * analytics lifecycle collection for this screen.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.SympaList;
import com.belrelor.mls.presentation.activity.SympathyChannelListActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.presentation.adapter.C2SympathyStoryTab1Adapter;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.CommonUtil;

import java.util.ArrayList;

public class SympathyStoryTab1 extends MLFrag {
    @BindView(R.id.list)
    public RecyclerView list;
    /**
     * Both lists are handed to the adapter when it is built. Each successful request refills them
     * in place, so the same list objects stay in use.
     */
    private ArrayList<SympaList.SympaChanl> arrayChannel = new ArrayList<>();
    private ArrayList<SympaList.OpenBoard> arrayBoard = new ArrayList<>();
    private C2SympathyStoryTab1Adapter adapter;


    public static SympathyStoryTab1 getInstance() {
        return new SympathyStoryTab1();
    }

    /**
     * Rebuilds the adapter around the current lists. No new request is sent, so the shown data
     * stays as it was last loaded.
     */
    @Override
    public void updateData(Bundle data) {
        initList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sympathy_story_tab1, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initList();
        // initList runs first so the adapter exists when the request callback calls
        // notifyDataSetChanged.
        requestList();
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new C2SympathyStoryTab1Adapter.Divider(getActivity()));

        adapter = new C2SympathyStoryTab1Adapter(getActivity(), arrayChannel, arrayBoard);
        adapter.setOnItemClickListener(new C2SympathyStoryTab1Adapter.OnItemClickListener() {
            @Override
            public void onChannel(String title, String code) {
                Intent intent = new Intent(getActivity(), SympathyChannelListActivity.class);
                intent.putExtra("shareCateType", "sympa");
                intent.putExtra("CODE", code);
                intent.putExtra("TITLE", title);
                startActivity(intent);
            }

            @Override
            public void onPublic(SympaList.OpenBoard openBoard) {

                Bundle bundle = new Bundle();
                bundle.putString("shareCateType", "open");
                bundle.putString("TITLE", openBoard.getBoardDesc());
                bundle.putString("BOARD_ID", openBoard.getBoardId());
                Intent intent = new Intent(getActivity(), SympathyPublicListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        list.setAdapter(adapter);
    }

    private void requestList() {
        showLoading(null);

        String version = CommonUtil.getVersion(getActivity());

        SympathyApi.getInstance(getActivity()).getSympaList(version, new Api.ApiHandler<SympaList>() {
            @Override
            public void onApiSuccess(SympaList res) {
                // Both callbacks return early once the fragment has no activity, so they never
                // touch the list after it is detached.
                if (getActivity() == null) return;

                // Clearing before addAll replaces the contents instead of appending, so repeated
                // loads do not duplicate entries.
                arrayChannel.clear();
                arrayBoard.clear();
                arrayChannel.addAll(res.getSympaChanlList());
                arrayBoard.addAll(res.getOpenBoardList());

                adapter.notifyDataSetChanged();

                hideLoading();
            }

            @Override
            public boolean onApiError(Exception ex) {
                if (getActivity() == null) return false;

                ex.printStackTrace();
                hideLoading();
                return false;
            }
        });
    }

    /**
     * Scrolls to the first row with an animation, unlike an immediate jump.
     */
    public void listOnTop() {
        list.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks this screen's analytics state on every resume, and onPause pauses lifecycle
        // collection again.
        Analytics.trackState(AnalyticsState.sympathy_together.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }
}
