/*
 * Fragment showing a paged, sortable and searchable list of everyone's stories in a RecyclerView,
 * fetched through SympathyApi. initList builds the adapter and wires its callbacks, then
 * requestList loads pages of ITEM_PER_PAGE rows starting at lastRow, and the scroll listener asks
 * for the next page until lastRow reaches totalRow. Sorting and searching reset paging, clear the
 * adapter and reload from row zero. Opening a story starts the editor viewer; on return,
 * changeData refetches that one story and replaces or removes its row. Like changes arrive through
 * MLSLikeChangeReceiver, registered between onAttach and onDetach.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.GetEveryStoryListResult;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.adapter.C2SympathyStoryTab2Adapter;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SympathyStoryTab2 extends MLFrag implements MLSLikeChangeReceiver.MLSLikeChangedListener {
    @BindView(R.id.list)
    RecyclerView list;

    private C2SympathyStoryTab2Adapter adapter;
    /**
     * Sort order sent with every list request, 1 to 4, one per option in the order dialog; it is
     * kept across dialog openings so the current choice starts checked.
     */
    private int currOrder = 1;
    private AlertDialog dlgOrder;

    /**
     * Search code and word from the adapter's search callback, sent with every list request; both
     * start null.
     */
    private String keyWordTp = null;
    private String keyWord = null;

    /**
     * lastRow is the number of rows already held and the offset for the next page; totalRow is the
     * total count from the server, with -1 meaning no page has arrived since the last reset.
     */
    private int lastRow = 0;
    private int totalRow = -1;

    private final int ITEM_PER_PAGE = 20;
    /**
     * Set once a scroll-triggered page request is sent and cleared when a page arrives, so further
     * scroll events in between send no duplicate request.
     */
    private boolean isLoadingMore = false;
    /**
     * Story opened in the viewer and its list index, kept for onActivityResult; the index goes
     * back to -1 once the refresh is handled.
     */
    private GetEveryStoryListResult.GetEveryStory mSelectedItem;
    private int mSelectedPosition;
    /**
     * Delay in ms before changeData applies a refetched story; static, so it is shared by every
     * instance. It is set to 700 on return from the viewer and back to 0 once the delayed update
     * is scheduled.
     */
    public static int DELAY_IMAGE_LOADING_TIME = 0;

    public static SympathyStoryTab2 getInstance() {
        return new SympathyStoryTab2();
    }

    /**
     * Rebuilds the list from the first page using the current order and search values.
     */
    @Override
    public void updateData(Bundle bundle) {
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sympathy_story_tab2, null);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound list, so initList gets past its null check.
        initList();
    }

    private View.OnClickListener dlgOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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

            // Resetting paging makes requestList fetch from row 0 and record a fresh total.
            lastRow = 0;
            totalRow = -1;

            if (adapter != null) {
                adapter.setOrderStr((String) v.getTag());
                adapter.arrayItem.clear();
                adapter.notifyDataSetChanged();
            }

            requestList();
            // dlgOrder is the dialog created by the latest onOrder call.
            dlgOrder.dismiss();
        }
    };

    /**
     * Builds a new order dialog on each call; the option matching currOrder starts checked.
     */
    public void onOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sympathy_order, null);

        CommonRadioText btn0 = (CommonRadioText) v.findViewById(R.id.chk0);
        CommonRadioText btn1 = (CommonRadioText) v.findViewById(R.id.chk1);
        CommonRadioText btn2 = (CommonRadioText) v.findViewById(R.id.chk2);
        CommonRadioText btn3 = (CommonRadioText) v.findViewById(R.id.chk3);

        btn0.setOnClickListener(dlgOrderClickListener);
        btn1.setOnClickListener(dlgOrderClickListener);
        btn2.setOnClickListener(dlgOrderClickListener);
        btn3.setOnClickListener(dlgOrderClickListener);

        switch (currOrder) {
            case 1:
                btn0.setChecked(true);
                break;
            case 2:
                btn1.setChecked(true);
                break;
            case 3:
                btn2.setChecked(true);
                break;
            case 4:
                btn3.setChecked(true);
                break;
        }

        dlgOrder = builder.create();
        dlgOrder.setView(v);
        dlgOrder.show();
    }

    /**
     * Resets paging and replaces the adapter; it returns early when there is no host activity or
     * list is not yet bound.
     */
    private void initList() {
        lastRow = 0;
        totalRow = -1;

        FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        adapter = new C2SympathyStoryTab2Adapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        if (list == null)
            return;

        list.setLayoutManager(layoutManager);
        // A Divider is added on every call; when more than one is present, the one at index 1 is
        // removed so repeated calls keep a single divider.
        list.addItemDecoration(new Divider(getContext()));

        if (list.getItemDecorationCount() > 1 && list.getItemDecorationAt(1) != null) {
            list.removeItemDecoration(list.getItemDecorationAt(1));
        }

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The end is reached when the first visible position plus the visible child count
                // covers every item. E.g. first 15, 6 children, 21 items gives 21 >= 21, so the
                // next page is requested if lastRow < totalRow and none is in flight.
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int mTotalItemCount = recyclerView.getLayoutManager().getItemCount();

                if (lastVisiblePosition + recyclerView.getLayoutManager().getChildCount() >= mTotalItemCount && lastRow < totalRow && !isLoadingMore) {
                    requestList();
                    isLoadingMore = true;
                }
            }
        });

        adapter.setOnItemClickListener(new C2SympathyStoryTab2Adapter.OnItemClickListener() {
            @Override
            public void onProfile(int position) {
                Intent intent = new Intent(getActivity(), UserMyStoryActivity.class);
                intent.putExtra("intent.value.userId", position);
                startActivity(intent);
            }

            @Override
            public void onClick(GetEveryStoryListResult.GetEveryStory selectedItem, int position) {

                // Remembered for the refresh in onActivityResult.
                mSelectedItem = selectedItem;
                mSelectedPosition = position;

                Map<String, Object> data = new HashMap<>();

                // A01 and A04 stories open with their question text in MY_HISTORY mode, A02 with a
                // title made of the formatted creation date plus the today_story string in
                // TODAY_STORY mode, and all others with empty question text in MODE_NORMAL; an
                // image URL is added only when non-empty. Each passes 1, the same value
                // onActivityResult checks as requestCode.
                if ("A01".equals(selectedItem.getSntncKnd()) || "A04".equals(selectedItem.getSntncKnd())) {

                    data.put("contentId", selectedItem.getSntncNo());
                    data.put("questingText", selectedItem.getQestnCn());
                    data.put("EDIT_MODE", "MY_HISTORY");

                    if (!TextUtils.isEmpty(selectedItem.getImgUrl())) {
                        data.put("IMG", selectedItem.getImgUrl());
                    }

                    XenixEditor.onEditorViewerStart(getActivity(), data, 1);
                } else if ("A02".equals(selectedItem.getSntncKnd())) {
                    String questionText = TimeUtil.makeDisplayDateTime_1(selectedItem.getCretDt()) + " " + getResources().getString(R.string.today_story);

                    data.put("contentId", selectedItem.getSntncNo());
                    data.put("questingText", questionText);
                    data.put("EDIT_MODE", "TODAY_STORY");

                    if (!TextUtils.isEmpty(selectedItem.getImgUrl())) {
                        data.put("IMG", selectedItem.getImgUrl());
                    }

                    XenixEditor.onEditorViewerStart(getActivity(), data, 1);

                } else {
                    data.put("contentId", selectedItem.getSntncNo());
                    data.put("questingText", "");
                    data.put("EDIT_MODE","MODE_NORMAL");

                    if (!TextUtils.isEmpty(selectedItem.getImgUrl())) {
                        data.put("IMG", selectedItem.getImgUrl());
                    }

                    XenixEditor.onEditorViewerStart(getActivity(), data, 1);
                }


            }

            @Override
            public void onLikeClick(final int position) {
                // Liking needs a non-empty token; without one the getting-started screen opens
                // instead.
                if (UserModel.getInstance().getToken() != null && !UserModel.getInstance().getToken().isEmpty()) {

                    GetEveryStoryListResult.GetEveryStory selectedItem = adapter.arrayItem.get(position);
                    SympathyApi.getInstance(getActivity()).setCommonLikeInfo(selectedItem.getSntncNo(), 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                        @Override
                        public void onApiSuccess(SetCommonLikeInfoResult data) {

                            if (getActivity() == null)
                                return;

                            // The result is not applied here; it goes out as a broadcast to
                            // MLSLikeChangeReceiver with the same keys didChangedLikeInfo reads.
                            Intent intent = new Intent(getActivity(), MLSLikeChangeReceiver.class);
                            intent.putExtra("storyNumber", adapter.arrayItem.get(position).getSntncNo());
                            intent.putExtra("likeCount",data.getLikeCo());

                            // selfLike is true only when the server returns Y.
                            intent.putExtra("selfLike",data.getLikeYn().equals("Y"));

                            Objects.requireNonNull(getActivity()).sendBroadcast(intent);

                        }

                        @Override
                        public boolean onApiError(Exception error) {

                            // With no activity there is nothing to show a toast on, so it just
                            // returns.
                            if (getActivity() == null)
                                return true;

                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });
                } else {
                    startActivity(new Intent(getActivity(), GettingStartedActivity.class));
                }
            }
        });

        adapter.setOnOrderClickListener(new C2SympathyStoryTab2Adapter.OnOrderClickListener() {
            @Override
            public void onOrderClick() {
                onOrder();
            }
        });

        adapter.setOnSearchClickListener(new C2SympathyStoryTab2Adapter.OnSearchClickListener() {
            @Override
            public void onSearch(String questCode, String searchWord) {
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                }

                if(TextUtils.isEmpty(searchWord)){
                    keyWord = null;
                    keyWordTp = null;
                }

                // A new search resets paging and empties the list before loading the first
                // filtered page.
                lastRow = 0;
                totalRow = -1;
                keyWord = searchWord;
                keyWordTp = questCode;

                if(adapter != null){
                    adapter.arrayItem.clear();
                    adapter.notifyDataSetChanged();
                }

                requestList();
            }
        });

        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.setAdapter(adapter);
        requestList();
    }

    /**
     * Shows the loading indicator and requests ITEM_PER_PAGE rows from offset lastRow with the
     * current filter and order; the reply is appended to the adapter.
     */
    private void requestList() {
        showLoading(null);

        SympathyApi.getInstance(getActivity()).getEveryStoryList(keyWordTp, keyWord, currOrder, lastRow, ITEM_PER_PAGE, new Api.ApiHandler<GetEveryStoryListResult>() {
            @Override
            public void onApiSuccess(GetEveryStoryListResult data) {
                // The total is captured from the first reply after a reset only, while the
                // adapter's title count follows every reply.
                if (totalRow == -1) {
                    totalRow = data.getListCount();
                }

                if (adapter != null) {
                    adapter.setTitleCount(data.getListCount());
                }

                // A reply for offset 0 replaces the list instead of appending to it.
                if (lastRow == 0) {
                    adapter.arrayItem.clear();
                }

                adapter.arrayItem.addAll(data.getListData());
                // The next offset is the row count held. E.g. with a total of 45, pages leave
                // lastRow at 20, 40, then 45, where lastRow < totalRow fails and scrolling stops
                // requesting.
                lastRow = adapter.arrayItem.size();
                adapter.notifyDataSetChanged();
                isLoadingMore = false;

                hideLoading();
            }

            @Override
            public boolean onApiError(Exception error) {


                return true;
            }
        });
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pastVisiblesItems) {
    }


    /**
     * Smoothly scrolls back to adapter position 0.
     */
    public void listOnTop() {
        list.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the everyone-sympathy screen state and resumes Adobe lifecycle collection, which
        // onPause pauses again.
        Analytics.trackState(AnalyticsState.sympathy_everyone.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers for like changes while attached; onDetach removes the registration.
        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLSLikeChangeReceiver.removeListner(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code triggers the refresh, provided a story was selected when the viewer
        // opened.
        if (requestCode == 1) {

            if (mSelectedItem != null && mSelectedPosition > -1) {
                // Gives the delayed update in changeData 700 ms instead of 0.
                DELAY_IMAGE_LOADING_TIME = 700;
                changeData();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Refetches the selected story by number. If it comes back with the same number it replaces
     * the row, keeping the like flag already in the list; otherwise the row is removed and the
     * adapter's count lowered. Either way the selection is cleared.
     */
    private void changeData() {

        final int sntncNo = mSelectedItem.getSntncNo();
        showLoading(null);

        SympathyApi.getInstance(getActivity()).getEveryStoryListSel(sntncNo, new Api.ApiHandler<GetEveryStoryListResult.GetEveryStory>() {
            @Override
            public void onApiSuccess(final GetEveryStoryListResult.GetEveryStory data) {
                // hideLoading runs now and again inside the delayed task.
                hideLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (data != null && sntncNo == data.getSntncNo()) {

                            if(mSelectedPosition != -1) {
                                data.setLikeYn(adapter.arrayItem.get(mSelectedPosition).getLikeYn());
                                adapter.changeItem(data);
                            }

                            adapter.notifyDataSetChanged();
                        } else {

                            if(mSelectedPosition != -1)
                                adapter.removeItem(mSelectedPosition);

                            adapter.notifyDataSetChanged();
                            adapter.removeItemCount();
                        }

                        mSelectedItem = null;
                        mSelectedPosition = -1;

                    }
                }, DELAY_IMAGE_LOADING_TIME);

                // Reset right after scheduling, so later refreshes use no delay unless
                // onActivityResult sets it again.
                DELAY_IMAGE_LOADING_TIME = 0;
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoading();
                // A failed refresh still clears the selection.
                mSelectedItem = null;
                mSelectedPosition = -1;
                return false;
            }
        });


    }


    @Override
    public void didChangedLikeInfo(Bundle data) {
        Log.d("ASDF","here!?");
        // Broadcasts carrying a boardId key are ignored here.
        if(data.containsKey("boardId")){
            return;
        }
        int storyNumber = data.getInt("storyNumber");
        Boolean selfLike = data.getBoolean("selfLike");
        int likeCount = data.getInt("likeCount");
        // Updates only the first story with the matching number, then stops.
        for (GetEveryStoryListResult.GetEveryStory factor:adapter.arrayItem) {
            if(factor.getSntncNo() == storyNumber){
                int at = adapter.arrayItem.indexOf(factor);
                Log.d("CLINFO",storyNumber + " " + selfLike + " " + likeCount);
                adapter.arrayItem.get(at).setLikeYn(selfLike?"Y":"N");
                adapter.arrayItem.get(at).setLikeCo(likeCount);
                // The notified position is the list index plus two; Divider likewise gives no
                // offset to adapter positions below 2.
                adapter.notifyItemChanged(at+2);
                break;
            }

        }
    }

    /**
     * Adds a bottom gap of the dimen_15dp resource below every item from adapter position 2 on;
     * the first two positions get none.
     */
    public static class Divider extends RecyclerView.ItemDecoration{
        private Context context;
        public Divider(Context context){this.context=context;}
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if(parent.getChildAdapterPosition(view) < 2)
                return;
            outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        }
    }
}
