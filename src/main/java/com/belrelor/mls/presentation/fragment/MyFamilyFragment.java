/*
 * Shows a paged list of one member's family stories in a RecyclerView, with a sort-order dialog,
 * like toggling and a total story count. getInstance stores the member number and whether the list
 * is the user's own; onViewCreated binds the views, initViews builds the list, and initData resets
 * paging so that requestList fetches LIST_COUNT items at a time and appends more as the user
 * scrolls to the end. Tapping a story opens the viewer with request code 1, and onActivityResult
 * then either removes that story or refreshes it through changeData. Like changes come back
 * through MLSLikeChangeReceiver, which this fragment listens to between onAttach and onDetach, and
 * didChangedLikeInfo patches the matching row.
 */
package com.belrelor.mls.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FamilyStoryApi;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.GetMyStoryWritngListResult;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.adapter.MyStoryAdapter;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MyFamilyFragment extends MLFrag implements MLSLikeChangeReceiver.MLSLikeChangedListener
{
    static final int VISIBLE_THRESHHOLD = 2;
    public static final String TAG = MyFamilyFragment.class.getName();
    @BindView(R.id.textOrder)
    public TextView textOrder;
    @BindView(R.id.icOrder)
    public RelativeLayout icOrder;
    @BindView(R.id.rv_story_list)
    public RecyclerView myStoryList;
    @BindView(R.id.tv_story_count)
    public TextView tvStoryCount;
    private MyStoryAdapter adapter;
    private boolean isDataLoading;
    /**
     * Sort order sent to the API, from 1 to 4, matching the dialog options chk0 to chk3.
     */
    private int currOrder = 1;
    /**
     * Page size for each request; a page shorter than this marks the end of the list.
     */
    private final int LIST_COUNT = 20;
    /**
     * Cleared once a page comes back empty or short, after which requestList does nothing until
     * initData sets it again.
     */
    private boolean isMoreItems = true;
    private boolean isMyStory;
    private int memNo;
    private int mStoryCount;
    /**
     * Adapter index of the story last opened in the viewer, read by changeData to carry over its
     * like state; set to -1 once handled.
     */
    private int selectItemPosition = 0;

    /**
     * Story last opened in the viewer, removed or refreshed in onActivityResult.
     */
    private GetMyStoryWritngListResult.GetMyStoryWritng mGetMyStoryWritng;

    /**
     * The argument keys used here are the ones onCreateView reads back.
     */
    public static MyFamilyFragment getInstance(int memNo, boolean isMyStory) {
        MyFamilyFragment fragment = new MyFamilyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("value.memno", memNo);
        bundle.putBoolean("value.ismystory", isMyStory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateData(Bundle data)
    {
        // An external refresh restarts the list from the first page.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments memNo stays 0 and isMyStory false, which also turns off the analytics
        // calls in onResume and onPause.
        if(getArguments() != null) {
            memNo = getArguments().getInt("value.memno");
            isMyStory = getArguments().getBoolean("value.ismystory");
        }
        View view = inflater.inflate(R.layout.story_list_my_fragment, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initViews, which uses myStoryList.
        ButterKnife.bind(this, view);

        initViews();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Paired with removeListner in onDetach, so didChangedLikeInfo is only called while the
        // fragment is attached.
        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLSLikeChangeReceiver.removeListner(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // No page state is tracked when no member number was given.
        if (memNo <= 0) {
            return;
        }
        String pageId = null;
        if (isMyStory) {
            pageId = AnalyticsState.mystory_story_familystory.value();
            Analytics.trackState(pageId, null);
            Config.collectLifecycleData(getActivity());
        } else {
            pageId = AnalyticsState.friend_family_story.value();
            Analytics.trackState(pageId, null);

            Config.collectLifecycleData(getActivity());
        }


    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (memNo > 0) {
            // Mirrors onResume, which only starts lifecycle collection when memNo is above 0.
            Config.pauseCollectingLifecycleData();
        }
    }

    private void initData()
    {
        // Both flags are reset first; otherwise requestList would return early after the last page
        // was reached or while an earlier request was pending.
        isMoreItems = true;
        isDataLoading = false;

        // The adapter is null until initViews has run, so a call before that only requests the
        // first page.
        if(adapter != null)
            adapter.listRemove();
        requestList(0);
    }

    @OnClick({R.id.textOrder, R.id.icOrder})
    public void onOrder()
    {
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dlg_sympathy_order, null);

        CommonRadioText chk0 = (CommonRadioText) view.findViewById(R.id.chk0);
        CommonRadioText chk1 = (CommonRadioText) view.findViewById(R.id.chk1);
        CommonRadioText chk2 = (CommonRadioText) view.findViewById(R.id.chk2);
        CommonRadioText chk3 = (CommonRadioText) view.findViewById(R.id.chk3);

        chk0.setOnClickListener(dlgOrderClickListener);
        chk1.setOnClickListener(dlgOrderClickListener);
        chk2.setOnClickListener(dlgOrderClickListener);
        chk3.setOnClickListener(dlgOrderClickListener);

        // Maps currOrder 1 to 4 onto chk0 to chk3 so the current order appears checked.
        switch (currOrder) {
            case 1: chk0.setChecked(true); break;
            case 2: chk1.setChecked(true); break;
            case 3: chk2.setChecked(true); break;
            case 4: chk3.setChecked(true); break;
        }

        // Kept in a field so dlgOrderClickListener can dismiss it.
        dlgOrder = dlgBuilder.create();
        dlgOrder.setView(view);
        dlgOrder.show();
    }

    private View.OnClickListener dlgOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                // A click from any other id leaves currOrder unchanged but still updates the label
                // and reloads.
                case R.id.chk0: currOrder = 1; break;
                case R.id.chk1: currOrder = 2; break;
                case R.id.chk2: currOrder = 3; break;
                case R.id.chk3: currOrder = 4; break;
            }

            // The label shows the tapped option's tag, so each option's tag must hold a String.
            textOrder.setText((String)v.getTag());
            dlgOrder.dismiss();

            initData();
        }
    };
    private AlertDialog dlgOrder;

    private void initViews()
    {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        myStoryList.setLayoutManager(linearLayoutManager);
        myStoryList.addItemDecoration(new Divider(getActivity()));
        adapter = new MyStoryAdapter(getActivity());
        adapter.setOnItemClickListener(new MyStoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(GetMyStoryWritngListResult.GetMyStoryWritng item, int index) {
                // Parameters handed to the viewer; IMG is only added when the story has a
                // non-empty image URL.
                Map<String, Object> params = new HashMap<>();
                params.put("contentId", item.getSntncNo());
                params.put("NAME", item.getNickname());
                params.put("DATE", item.getCretDt());
                params.put("READ_COUNT", item.getInqireCo());

                if(!TextUtils.isEmpty(item.getImgUrl()))
                    params.put("IMG", item.getImgUrl());

                params.put("EDIT_MODE", "FAMILY_STORY");
                params.put("questingText", item.getQestnCn());
                // Remembered so onActivityResult can remove or refresh this story afterwards.
                selectItemPosition = index;
                mGetMyStoryWritng = item;
                // Request code 1 is the value onActivityResult checks.
                XenixEditor.onEditorViewerStart(getActivity(), params, 1);
            }

            @Override
            public void onLikeClick(int position) {
                // Without a token, null or empty, the user is sent to the getting-started screen
                // instead of calling the like API.
                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                    startActivity(new Intent(getActivity(), GettingStartedActivity.class));
                } else {
                    GetMyStoryWritngListResult.GetMyStoryWritng item = adapter.arrayItem.get(position);

                    SympathyApi.getInstance(getActivity()).setCommonLikeInfo(item.getSntncNo(),
                            0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                        @Override
                        public void onApiSuccess(SetCommonLikeInfoResult result) {
                            // The result is sent to MLSLikeChangeReceiver instead of being applied
                            // here; the row is updated in didChangedLikeInfo, the callback this
                            // fragment registers with that receiver.
                            Intent intent = new Intent(getActivity(), MLSLikeChangeReceiver.class);
                            intent.putExtra("storyNumber", adapter.arrayItem.get(position).getSntncNo());
                            intent.putExtra("likeCount", result.getLikeCo());
                            intent.putExtra("selfLike", result.getLikeYn().equals("Y"));
                            Objects.requireNonNull(getActivity()).sendBroadcast(intent);
                        }

                        @Override
                        public boolean onApiError(Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });
                }
            }
        });

        myStoryList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 items loaded and the last visible index at 19, 19 >= 19 holds
                // and requestList(20) is called; lists of 10 or fewer items never page.
                int count = linearLayoutManager.getItemCount();
                int index = linearLayoutManager.findLastVisibleItemPosition();

                // load the next page once the last item becomes visible
                if(count > LIST_COUNT / 2 && index >= (count - 1))
                {
                    // The offset is the number of items already held, so the next page starts
                    // right after them.
                    int offset = adapter.getArrayItemCount();
                    requestList(offset);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        ((SimpleItemAnimator) myStoryList.getItemAnimator()).setSupportsChangeAnimations(false);
        myStoryList.setAdapter(adapter);
    }

    private void requestList(int offset) {

        // Scroll events fire repeatedly, so this guard drops calls while a page is pending or
        // after the last page.
        if(isMoreItems == false || isDataLoading == true)
            return;

        isDataLoading = true;

        // Cancelling the loading dialog clears isDataLoading so that a later scroll can request
        // again.
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                isDataLoading = false;
            }
        });
        FamilyStoryApi.getInstance(getActivity()).getFamilyWritngList(memNo, offset, LIST_COUNT,
                currOrder, new Api.ApiHandler<GetMyStoryWritngListResult>() {
            @Override
            public void onApiSuccess(GetMyStoryWritngListResult data) {
                hideLoading();
                isDataLoading = false;

                // A null or empty result ends paging and leaves the list as it is.
                if(data == null || data.getListData().size() == 0) {
                    isMoreItems = false;
                    if(adapter != null)
                        adapter.getArrayItemCount();

                    hideLoading();
                } else {
                    // Example: 20 requested and 7 returned means no further pages.
                    if(data.getListData().size() < LIST_COUNT)
                        isMoreItems = false;

                    // Total from the server, shown with grouping separators in the default locale,
                    // for example 1234 as 1,234.
                    mStoryCount = data.getListCount();
                    tvStoryCount.setText(String.format("%,d", mStoryCount));

                    adapter.addList(data.getListData());
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();
                isDataLoading = false;
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the viewer started with request code 1 are handled.
        if(requestCode != 1 || adapter == null)
            return;

        // RESULT_OK removes the opened story and lowers the count by one without reloading; if
        // removal throws, the whole list is reloaded instead.
        if(resultCode == Activity.RESULT_OK)
        {
            if(adapter.getArrayItemCount() > 0) {
                try {
                    adapter.remove(mGetMyStoryWritng);

                    mGetMyStoryWritng = null;
                    selectItemPosition = -1;
                    --mStoryCount;
                } catch (Exception e) {
                    e.printStackTrace();
                    initData();
                }
            }
        }
        else
        {
            // Any other result refetches just the opened story.
            if(adapter.getArrayItemCount() > 0)
                changeData();
        }

        if(adapter != null) {
            adapter.getArrayItemCount();
            // The count label is refreshed for both paths.
            tvStoryCount.setText(String.format("%,d", mStoryCount));
        }
    }

    private void changeData() {
        if(mGetMyStoryWritng == null)
            return;

        // The story number, not a list position, selects the story to fetch.
        final int index = mGetMyStoryWritng.getSntncNo();
        showLoading(null);
        FamilyStoryApi.getInstance(getActivity()).getFamilyWritngListSel(memNo, index, new Api.ApiHandler<GetMyStoryWritngListResult.GetMyStoryWritng>() {
            @Override
            public void onApiSuccess(GetMyStoryWritngListResult.GetMyStoryWritng writngData) {
                hideLoading();
                // The fetched story keeps the like flag of the row at selectItemPosition, so the
                // like state shown in the list is not replaced.
                writngData.setLikeYn(adapter.arrayItem.get(selectItemPosition).getLikeYn());
                adapter.changeData(writngData);
                mGetMyStoryWritng = null;
                selectItemPosition = -1;
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();
                // On error the selection is cleared and the row is left unchanged.
                mGetMyStoryWritng = null;
                selectItemPosition = -1;
                return false;
            }
        });
    }

    @Override
    public void setScrollTop() {
        super.setScrollTop();

        // Jumps to the first item without a smooth scroll.
        myStoryList.scrollToPosition(0);
    }

    @Override
    public void adjustScroll(int verticalOffset) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

    @Override
    public void didChangedLikeInfo(Bundle bundle) {
        // Bundles that carry a boardId key are ignored; only those without it are matched against
        // story numbers here.
        if (bundle.containsKey("boardId")) {
            return;
        }

        int storyNumber = bundle.getInt("storyNumber");
        Boolean selfLike = bundle.getBoolean("selfLike");
        int likeCount = bundle.getInt("likeCount");

        // Linear search by story number; only the first match is updated, and only its row is
        // redrawn.
        for (GetMyStoryWritngListResult.GetMyStoryWritng item:adapter.arrayItem) {
            if (item.getSntncNo() != storyNumber) continue;

            int row = adapter.arrayItem.indexOf(item);
            Log.d("CLINFO", storyNumber + " " + selfLike + " " + likeCount);
            adapter.arrayItem.get(row).setLikeYn(selfLike ? "Y" : "N");
            adapter.arrayItem.get(row).setLikeCo(likeCount);
            adapter.notifyItemChanged(row);
            break;
        }

    }

    /**
     * Adds space below every item equal to the dimen_15dp resource.
     */
    public static class Divider extends RecyclerView.ItemDecoration
    {
        private Context context;

        public Divider(Context mContext) {
            this.context = mContext;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
        }
    }
}
