/*
 * Shows a paged list of a member's written stories, fetched LIST_COUNT at a time from the story
 * API in the order picked through a four-option dialog. initData clears the adapter and calls
 * requestList(0). The scroll listener then asks for the next page, offset by the adapter's item
 * count, and isMoreItems and isDataLoading together keep requests from overlapping or continuing
 * past the end. Tapping a story opens the editor viewer with request code 1, and onActivityResult
 * then either removes that story or re-fetches it. A like tap goes to the sympathy API. Its result
 * is broadcast, and didChangedLikeInfo, registered from onAttach to onDetach, updates the matching
 * row.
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
import com.belrelor.mls.api.impl.StoryApi;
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
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MyStoryFragment extends MLFrag implements MLSLikeChangeReceiver.MLSLikeChangedListener {

    public static final String TAG = MyStoryFragment.class.getName();

    @BindView(R.id.textOrder)
    public TextView textOrder;

    @BindView(R.id.icOrder)
    public RelativeLayout icOrder;

    @BindView(R.id.rv_story_list)
    public RecyclerView myStoryList;

    @BindView(R.id.tv_story_count)
    public TextView tvStoryCount;

    /**
     * The story last opened in the viewer. onActivityResult removes it, or changeData refreshes
     * it, and both set it back to null afterwards.
     */
    private GetMyStoryWritngListResult.GetMyStoryWritng mGetMyStoryWritng;
    /**
     * Order code from 1 to 4, sent with every list request. Starting at 1 means the first radio is
     * pre-checked the first time the dialog opens.
     */
    private int currOrder = 1;
    private MyStoryAdapter adapter;
    /**
     * Read from the arguments. If it is zero or less, onResume and onPause skip all analytics
     * calls.
     */
    private int memNo;
    private boolean isMystory;
    /**
     * Page size for every request. A reply shorter than this means the last page has arrived.
     */
    private final int LIST_COUNT = 20;
    /**
     * Total taken from the last successful page reply and shown in tvStoryCount. It is decremented
     * locally when the viewer returns RESULT_OK and the story is removed.
     */
    private int mStoryCount;
    /**
     * Cleared when a page comes back null, empty or shorter than LIST_COUNT. requestList does
     * nothing while it is false, until initData sets it again.
     */
    private boolean isMoreItems = true;
    /**
     * Adapter index of the opened story. changeData uses it to carry over the like flag, and it is
     * set to -1 once the result is handled.
     */
    private int selectItemPosition = 0;

    private AlertDialog dlgOrder;

    /**
     * Shared by the four radio views in the order dialog. It maps the clicked id to an order code,
     * copies the view's String tag into the label, closes the dialog and reloads from the first
     * page. Any other id leaves currOrder as it was but still reloads.
     */
    private View.OnClickListener dlgOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.chk0:
                    currOrder = 1;
                    break;
                case R.id.chk1:
                    currOrder = 2;
                    break;
                case R.id.chk2:
                    currOrder = 3;
                    break;
                case R.id.chk3:
                    currOrder = 4;
                    break;
            }
            textOrder.setText((String)view.getTag());
            dlgOrder.dismiss();
            initData();
        }
    };

    /**
     * Stores memNo and the my-story flag under the same keys onCreateView reads back. Without
     * these arguments memNo stays 0 and isMystory stays false.
     */
    public static MyStoryFragment getInstance(int memNo, boolean isMyStroy) {
        MyStoryFragment frag = new MyStoryFragment();
        Bundle args = new Bundle();
        args.putInt("value.memno", memNo);
        args.putBoolean("value.ismystory", isMyStroy);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because the listener is removed in onDetach, like callbacks only reach the fragment
        // while it is attached.
        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLSLikeChangeReceiver.removeListner(this);
    }

    @Override
    public void updateData(Bundle bundle) {
        // Any outside update throws away the loaded pages and starts again at offset 0.
        initData();
    }

    /**
     * True while a page request is in flight, so repeated scroll callbacks cannot start a second
     * request. Success, error and cancelling the loading dialog all clear it.
     */
    private boolean isDataLoading;

    public MyStoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        if (getArguments() != null) {
            memNo = getArguments().getInt("value.memno");
            isMystory = getArguments().getBoolean("value.ismystory");
        }

        View adapterView = layoutInflater.inflate(R.layout.story_list_my_fragment, null);
        return adapterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: binding fills myStoryList before initViews uses it, and initViews
        // creates the adapter that initData clears.
        ButterKnife.bind(this, view);
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracking runs only for a positive member number. isMystory picks between the own-story
        // state and the friend state.
        if (memNo <= 0) return;

        if (isMystory) {
            Analytics.trackState(AnalyticsState.mystory_story_mystory.value(), null);
            Config.collectLifecycleData(getActivity());
        } else {
            Analytics.trackState(AnalyticsState.friend_mystory.value(), null);
            Config.collectLifecycleData(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (memNo <= 0) return;
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Resetting both flags first means a list that has already ended, or a request still counted
     * as in flight, cannot block the new first page.
     */
    private void initData() {
        isMoreItems = true;
        isDataLoading = false;
        adapter.listRemove(); // clear
        requestList(0);
    }

    @OnClick({R.id.textOrder, R.id.icOrder})
    public void onOrder() {
        // A new dialog is built on every tap and assigned to dlgOrder, so the click listener
        // always dismisses the one currently shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sympathy_order, null);

        CommonRadioText chk0 = titleView.findViewById(R.id.chk0);
        CommonRadioText chk1 = titleView.findViewById(R.id.chk1);
        CommonRadioText chk2 = titleView.findViewById(R.id.chk2);
        CommonRadioText chk3 = titleView.findViewById(R.id.chk3);

        chk0.setOnClickListener(dlgOrderClickListener);
        chk1.setOnClickListener(dlgOrderClickListener);
        chk2.setOnClickListener(dlgOrderClickListener);
        chk3.setOnClickListener(dlgOrderClickListener);

        // Pre-checks the radio matching currOrder. For example, currOrder 3 checks chk2.
        switch (currOrder) {
            case 1:
                chk0.setChecked(true);
                break;
            case 2:
                chk1.setChecked(true);
                break;
            case 3:
                chk2.setChecked(true);
                break;
            case 4:
                chk3.setChecked(true);
                break;
        }

        dlgOrder = builder.create();
        dlgOrder.setView(titleView);
        dlgOrder.show();
    }

    private void initViews() {

        // Declared final so the scroll listener can read item counts and visible positions from
        // it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        myStoryList.setLayoutManager(linearLayoutManager);
        myStoryList.addItemDecoration(new Divider(getActivity()));

        adapter = new MyStoryAdapter(getActivity());

        adapter.setOnItemClickListener(new MyStoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(GetMyStoryWritngListResult.GetMyStoryWritng writng, int position) {

                // Extras for the viewer are the story number, nickname, creation date and read
                // count, plus the image URL only when it is non-empty.
                Map mapData = new HashMap<>();
                mapData.put("contentId", writng.getSntncNo());
                mapData.put("NAME", writng.getNickname());
                mapData.put("DATE",  writng.getCretDt());
                mapData.put("READ_COUNT", writng.getInqireCo());

                if (!TextUtils.isEmpty(writng.getImgUrl())) {
                    mapData.put("IMG", writng.getImgUrl());
                }
                // Kind A01 opens in MY_HISTORY mode with the story's question text. A02 opens in
                // TODAY_STORY mode with the formatted creation date followed by a string resource.
                // Any other kind gets no EDIT_MODE or questingText.
                if ("A01".equals(writng.getSntncKnd())) {
                    mapData.put("EDIT_MODE", "MY_HISTORY");
                    mapData.put("questingText", writng.getQestnCn());
                } else if ("A02".equals(writng.getSntncKnd())) {
                    mapData.put("EDIT_MODE", "TODAY_STORY");
                    mapData.put("questingText", TimeUtil.makeDisplayDateTime_1(writng.getCretDt()) + " " + getResources().getString(R.string.today_story));
                }

                // Remembered so that onActivityResult for request code 1 knows which row to remove
                // or refresh.
                selectItemPosition = position;
                mGetMyStoryWritng = writng;
                XenixEditor.onEditorViewerStart(getActivity(), mapData, 1);
            }

            @Override
            public void onLikeClick(final int position) {

                // A null or empty token sends the user to the getting-started screen instead of
                // calling the API.
                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                    startActivity(new Intent(getActivity(), GettingStartedActivity.class));
                    return;
                }

                GetMyStoryWritngListResult.GetMyStoryWritng writng = adapter.arrayItem.get(position);

                // The row is not changed here. The reply is broadcast, and the row updates when
                // that broadcast reaches didChangedLikeInfo.
                SympathyApi.getInstance(getActivity()).setCommonLikeInfo(writng.getSntncNo(), 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                    @Override
                    public void onApiSuccess(SetCommonLikeInfoResult map) {

                        Intent intent = new Intent(getActivity(), MLSLikeChangeReceiver.class);
                        intent.putExtra("storyNumber", adapter.arrayItem.get(position).getSntncNo());
                        intent.putExtra("likeCount", map.getLikeCo());
                        // selfLike is true only for the exact string "Y".
                        intent.putExtra("selfLike", map.getLikeYn().equals("Y"));
                        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
            }
        });

        myStoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A next page is requested only once the list holds more than 10 rows and the last
                // visible position reaches the final index. For example, with 20 rows, position 19
                // calls requestList(20). requestList itself drops the call if loading or finished.
                int itemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                if (itemCount > 10) {
                    if (firstVisibleItemPosition >= --itemCount) {
                        int arrayItemCount = adapter.getArrayItemCount();
                        requestList(arrayItemCount);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        ((SimpleItemAnimator) myStoryList.getItemAnimator()).setSupportsChangeAnimations(false);

        myStoryList.setAdapter(adapter);
    }

    /**
     * Adds a bottom gap equal to the dimen_15dp resource under every row. The value is looked up
     * each time offsets are computed.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
        }
    }

    /**
     * A null or empty reply ends paging without touching the list. A short page is appended and
     * also ends paging. For example, replies of 20 and then 7 items load 27 rows and stop.
     */
    private void requestList(int startCount) {

        if (isMoreItems == false || isDataLoading)
            return;

        isDataLoading = true;
        // Cancelling the loading dialog clears the in-flight flag, so a later scroll can request
        // again.
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                isDataLoading = false;
            }
        });
        StoryApi.getInstance(getActivity()).getMyStoryWritngList(memNo, startCount, LIST_COUNT, currOrder, new Api.ApiHandler<GetMyStoryWritngListResult>() {
            @Override
            public void onApiSuccess(GetMyStoryWritngListResult result) {
                hideLoading();
                isDataLoading = false;
                if (result == null || result.getListData().size() == 0) {
                    isMoreItems = false;
                    if (adapter != null) {
                        adapter.getArrayItemCount();
                    }
                    hideLoading();
                    return;
                }

                if (result.getListData().size() < LIST_COUNT) {
                    isMoreItems = false;
                }
                mStoryCount = result.getListCount();
                // The %,d format adds grouping separators for the locale, for example 1,234.
                tvStoryCount.setText(String.format("%,d", mStoryCount));

                adapter.addList(result.getListData());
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

        // Request code 1 is the viewer opened from a row tap. RESULT_OK removes that story and
        // decrements the count; any other result re-fetches it through changeData. If the removal
        // throws, the whole list reloads from the first page.
        if (requestCode == 1) {
            if (this.adapter == null) return;
            if (resultCode == Activity.RESULT_OK) {
                if (adapter.getArrayItemCount() > 0) {
                    try {
                        adapter.remove(mGetMyStoryWritng);
                        mGetMyStoryWritng = null;
                        selectItemPosition = -1;
                        mStoryCount--;
                    } catch (Exception e) {
                        e.printStackTrace();
                        initData();
                    }
                }
            } else {
                if (adapter.getArrayItemCount() > 0) {
                    changeData();
                }
            }
            if (this.adapter != null) {
                // The count label is refreshed on both paths, so it reflects the decrement right
                // away.
                tvStoryCount.setText(String.format("%,d", mStoryCount));
            }
        }
    }

    private void changeData() {

        // Does nothing unless a story was opened from this list and is still pending.
        if (mGetMyStoryWritng == null) {
            return;
        }

        int oId = mGetMyStoryWritng.getSntncNo();

        showLoading(null);

        // Fetches the current copy of the opened story by its number, and the adapter swaps it in
        // through changeData. Success and error both clear the pending selection.
        StoryApi.getInstance(getActivity()).getMyStoryWritngListSel(memNo, oId, new Api.ApiHandler<GetMyStoryWritngListResult.GetMyStoryWritng>() {
            @Override
            public void onApiSuccess(GetMyStoryWritngListResult.GetMyStoryWritng result) {

                hideLoading();

                // The fetched copy takes its like flag from the row already shown at
                // selectItemPosition.
                result.setLikeYn(adapter.arrayItem.get(selectItemPosition).getLikeYn());
                adapter.changeData(result);

                mGetMyStoryWritng = null;
                selectItemPosition = -1;
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();

                mGetMyStoryWritng = null;
                selectItemPosition = -1;

                return false;
            }
        });
    }

    @Override
    public void didChangedLikeInfo(Bundle bundle) {
        // Bundles carrying boardId are ignored, so only story like changes are applied here.
        if (bundle.containsKey("boardId")){
            return;
        }

        int number = bundle.getInt("storyNumber");
        Boolean like = bundle.getBoolean("selfLike");
        int likeCount = bundle.getInt("likeCount");

        // Linear search by story number. Only the first match is updated, and then that row alone
        // is redrawn.
        for (GetMyStoryWritngListResult.GetMyStoryWritng item : adapter.arrayItem) {
            if (item.getSntncNo() == number) {
                int index = adapter.arrayItem.indexOf(item);
                Log.d("CLINFO", number + " " + like + " " + likeCount);
                adapter.arrayItem.get(index).setLikeYn(like ? "Y" : "N");
                adapter.arrayItem.get(index).setLikeCo(likeCount);
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public void setScrollTop() {
        super.setScrollTop();
        // Jumps straight to the first row without a smooth scroll.
        myStoryList.scrollToPosition(0);
    }

    @Override
    public void adjustScroll(int diff) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

    static final int VISIBLE_THRESHHOLD = 2;

}
