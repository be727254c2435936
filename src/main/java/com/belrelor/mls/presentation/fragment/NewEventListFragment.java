/*
 * Shows one of three paged event lists (ongoing, past, or winner results, chosen by EventType) in
 * a RecyclerView and loads more pages from EventApi as the user scrolls to the end. initViews
 * builds the adapter and scroll listener, and initData then clears the list and requests offset 0;
 * listHandler appends each page through the adapter's de-duplicating addList. The isMoreItems and
 * isDataLoading flags are shared by the scroll listener, requestList and listHandler so that only
 * one request runs at a time and paging stops after a short page. Tapping a row opens the event's
 * web page, and on return only that event is fetched again and replaced in the list.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.EventApi;
import com.belrelor.mls.api.model.GetEventListResult;
import com.belrelor.mls.presentation.activity.NewEventActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 진행중 행사, 지난행사, 당첨자 결과 목록
*
*/

public class NewEventListFragment extends MLFrag {
    /**
     * Request code for the event web page; onActivityResult matches it to refresh the tapped
     * event.
     */
    public static final int REQ_EVENT_DETAIL = 101;
    /**
     * Page size sent with each request; a page shorter than this means the server has no more
     * items.
     */
    private final int LIST_COUNT = 20;
    @BindView(R.id.rv_event_list)
    public RecyclerView rvEventList;

    
    private EventAdapter adapter;
    /**
     * 0 = ongoing, 1 = past, 2 = winner results, as the cases in requestList show; the adapter
     * also returns it as the view type, so the values must stay equal to VIEW_TYPE_ING,
     * VIEW_TYPE_END and VIEW_TYPE_CELEB.
     */
    public int EventType;
    /**
     * Cleared by listHandler when a page is empty or shorter than LIST_COUNT, and set again by
     * initData; while false, requestList does nothing.
     */
    private boolean isMoreItems = true;
    /**
     * Guards against overlapping requests: set in requestList, cleared when a response arrives or
     * the loading dialog is cancelled.
     */
    private boolean isDataLoading;
    /**
     * Set by the row click listener and read in onActivityResult to know which event to reload,
     * then set back to null once the reload succeeds.
     */
    private GetEventListResult.GetEventListResultItem mSelectedEventItem;

    @BindView(R.id.not_found_layer)
    public View not_found_layer;

    /**
     * Builds a fragment whose list kind is fixed by EventType before the view exists, so onResume
     * and requestList already see the right type.
     */
    public static NewEventListFragment getInstance(int EventType) {
        NewEventListFragment eventFragment = new NewEventListFragment();
        eventFragment.setEventType(EventType);
        return eventFragment;
    }

    private void setEventType(int EventType) {
        this.EventType = EventType;

    }

    /**
     * Lists longer than 50 rows jump straight to the top, because a smooth scroll would animate
     * through every row; shorter lists scroll smoothly.
     */
    public void scrollTop() {
        if (adapter.getItemCount() > 50) {
            rvEventList.scrollToPosition(0);
        } else {
            rvEventList.smoothScrollToPosition(0);
        }
    }

    /**
     * Any data update from the host reloads the list from offset 0 rather than merging the bundle.
     */
    @Override
    public void updateData(Bundle data) {
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // At a screen width of 1536 or more, as reported by CommonUtil, the fold layout is used;
        // Divider uses the same threshold for its spacing.
        if (CommonUtil.getScreenWidth(getActivity()) >= 1536) {
            view = inflater.inflate(R.layout.event_list_fragment_fold, null);
        } else {
            view = inflater.inflate(R.layout.event_list_fragment, null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initViews, which uses rvEventList.
        ButterKnife.bind(this, view);
        initViews();
        // Must run after initViews because initData clears the adapter that initViews creates.
        initData();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a different analytics page state for each list kind; any type other than 0 or 1 is
        // reported as the winner list.
        if (EventType == 0) {
            Analytics.trackState(AnalyticsState.more_current_event.value(), null);
        } else if (EventType == 1) {
            Analytics.trackState(AnalyticsState.more_pass_by_event.value(), null);
        } else {
            Analytics.trackState(AnalyticsState.more_event_winner.value(), null);
        }

        // Starts Adobe lifecycle collection here, and onPause pauses it, so collection runs only
        // while the fragment is in front.
        Config.collectLifecycleData(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();

        Config.pauseCollectingLifecycleData();

    }


    private void initViews() {
        adapter = new EventAdapter();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvEventList.setLayoutManager(linearLayoutManager);
        rvEventList.addItemDecoration(new Divider(getActivity()));
        rvEventList.setAdapter(adapter);

        // Infinite scroll: when the last row becomes visible, the next page is requested with the
        // current row count as its start offset.
        rvEventList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Only lists with more than 10 rows page further; with 20 rows and row 19 visible,
                // requestList(20) runs. The flags in requestList drop repeat calls while a load is
                // in progress.
                if (totalItemCount > 10 && lastVisibleItem >= totalItemCount - 1) {
                    int itemCount = adapter.getItemCount();
                    requestList(itemCount);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Adds bottom spacing under every row: dimen_15dp on screens narrower than 1536, dimen_21dp
     * otherwise.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (CommonUtil.getScreenWidth(context) < 1536) {
                outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
            } else {
                outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_21dp);
            }

        }
    }

    /**
     * Holds the loaded events and shows one placeholder row when it has none; the row layout
     * depends on the fragment's EventType.
     */
    class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private String TAG = EventAdapter.class.getSimpleName();


        /**
         * The first three values line up with EventType; TYPE_NO_DATA is used only for the empty
         * placeholder.
         */
        private final int VIEW_TYPE_ING = 0;
        private final int VIEW_TYPE_END = 1;
        private final int VIEW_TYPE_CELEB = 2;
        private final int TYPE_NO_DATA = 3;
        private List<GetEventListResult.GetEventListResultItem> items = new ArrayList<GetEventListResult.GetEventListResultItem>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_NO_DATA) {
                return new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_not_found, parent, false));
            } else if (viewType == VIEW_TYPE_ING) {
                return new EventItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_ing, parent, false));
            } else if (viewType == VIEW_TYPE_END) {
                return new EventItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_finished, parent, false));
            } else {
                return new EventItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_celeb, parent, false));
            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof NoDataViewHolder) {
                // Stretches the placeholder to fill the list so the "not found" layout takes the
                // whole screen.
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            } else if (holder instanceof EventItemViewHolder) {
                EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
                GetEventListResult.GetEventListResultItem item = items.get(position);

                // ivMain is null when the inflated layout has no iv_main view, so the image load
                // is skipped.
                if (viewHolder.ivMain != null) {
                    Glide.with(getActivity().getBaseContext()).load(item.getFileUrl()).into(viewHolder.ivMain);
                }
                viewHolder.tvTitle.setText(item.getEventSubject());

                // Events of type "A" also show the reply count; all others hide the reply layout
                // and show only the view count.
                if ("A".equals(item.getEventType())) {
                    viewHolder.layoutReply.setVisibility(View.VISIBLE);
                    //답글수
                    viewHolder.commentCount.setText(String.valueOf(item.getAnswerCo()));
                    viewHolder.viewCount.setText(String.valueOf(item.getInqireCo()));
                } else {
                    //조회수
                    viewHolder.viewCount.setText(String.valueOf(item.getInqireCo()));
                    viewHolder.layoutReply.setVisibility(View.GONE);
                }
                switch (holder.getItemViewType()) {
                    case VIEW_TYPE_ING:
                        viewHolder.tvPeriod.setText(TimeUtil.makeEventDate(item.getStartDt()) + " ~ " + TimeUtil.makeEventDate(item.getCloseDt()));
                        break;

                    case VIEW_TYPE_END:
                        viewHolder.tvPeriod.setText(TimeUtil.makeEventDate(item.getStartDt()) + " ~ " + TimeUtil.makeEventDate(item.getCloseDt()));
                        // The winner date appears only when the server sends one; the view is
                        // hidden again when a recycled row has none.
                        if (TextUtils.isEmpty(item.getCeleDate())) {
                            viewHolder.tvCeleDate.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvCeleDate.setText(item.getCeleDate());
                            viewHolder.tvCeleDate.setVisibility(View.VISIBLE);
                        }
                        break;

                    case VIEW_TYPE_CELEB:
                        viewHolder.tvPeriod.setText(TimeUtil.makeEventDate(item.getStartDt()) + " ~ " + TimeUtil.makeEventDate(item.getCloseDt()));

                        if (TextUtils.isEmpty(item.getCeleDate())) {
                            viewHolder.tvCeleDate.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvCeleDate.setText(item.getCeleDate());
                            viewHolder.tvCeleDate.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                // The row's event is stored as its tag so the shared click listener can tell which
                // event was tapped.
                holder.itemView.setTag(item);
                holder.itemView.setOnClickListener(onEventClickListener);

                // Asks the host activity to show its top button once any row past position 5 is
                // bound, and to hide it again when an early row is bound.
                if (position > 5) {
                    topBtnShow();
                } else {
                    topBtnClose();
                }
            }
        }

        /**
         * Replaces the list with the caller's own list object rather than copying it.
         */
        public void setList(List<GetEventListResult.GetEventListResultItem> list) {
            items = list;
            notifyDataSetChanged();
        }

        /**
         * Appends a page, dropping incoming events whose event number is already listed. This
         * removes items from the caller's list itself.
         */
        public void addList(List<GetEventListResult.GetEventListResultItem> list) {
            //기존 리스트와 중복 체크 - 추가할 값과 중복된 값은 삭제
            if (items.size() == 0) {
                items.addAll(list);
                notifyDataSetChanged();
                return;
            }
            // Example: listed numbers 5 and 6, incoming 6 and 7; 6 is removed and only 7 is
            // appended. The j-- re-checks the element that shifted into slot j after a removal.
            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (items.get(i).getEventNo() == list.get(j).getEventNo()) {
                        Log.w(TAG, "뷰 페이징 처리중 중복데이터 발생!! ");
                        list.remove(j);
                        j--;
                    }
                }
            }
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Swaps in the refreshed copy of every listed entry with the same event number, keeping
         * its position.
         */
        public void changeItem(GetEventListResult.GetEventListResultItem item) {
            for (int i = 0; i < items.size(); i++) {
                if (item.getEventNo() == items.get(i).getEventNo()) {
                    items.set(i, item);
                }
            }
        }

        public void listRemove() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Never returns 0: an empty or null list still reports one row, so the placeholder can
            // be drawn.
            return items != null && items.size() > 0 ? items.size() : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the fragment's EventType, not a per-item value, so every row in one
            // list uses the same layout.
            if (items == null) {
                return TYPE_NO_DATA;
            } else if (items.size() == 0) {
                return TYPE_NO_DATA;
            } else {
                return EventType;
            }
        }

        public class EventItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivMain;
            public MLTextView tvTitle;
            public MLTextView tvPeriod;
            public MLTextView commentCount;
            public MLTextView viewCount;
            public MLTextView tvCeleDate;
            public LinearLayout layoutReply;

            public EventItemViewHolder(View itemView) {
                super(itemView);
                ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
                tvTitle = (MLTextView) itemView.findViewById(R.id.tv_title);
                tvPeriod = (MLTextView) itemView.findViewById(R.id.tv_period);
                commentCount = (MLTextView) itemView.findViewById(R.id.tv_comment_count);
                viewCount = (MLTextView) itemView.findViewById(R.id.tv_view_count);
                tvCeleDate = (MLTextView) itemView.findViewById(R.id.tv_celeb_date);
                layoutReply = (LinearLayout) itemView.findViewById(R.id.layout_reply);

            }
        }

        public class NoDataViewHolder extends RecyclerView.ViewHolder {

            public NoDataViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Shows an error dialog when there is no network; otherwise opens the tapped event's
         * mobile web URL in WebContentsActivity and waits for its result.
         */
        private View.OnClickListener onEventClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isConnected(getActivity())) {
                    new CommonDialog.Builder(getActivity()).setMessage(R.string.server_error)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                // Remembered so onActivityResult can reload this event after the web page closes.
                mSelectedEventItem = (GetEventListResult.GetEventListResultItem) v.getTag();
                Intent intent = new Intent(getActivity(), WebContentsActivity.class);
                intent.putExtra("extra_url", mSelectedEventItem.getMobileWebViewUrl());
                Log.d("EWebUrl", mSelectedEventItem.getMobileWebViewUrl());
                startActivityForResult(intent, REQ_EVENT_DETAIL);

            }
        };

    }



    /**
     * Loads one page of LIST_COUNT items starting at start, unless the end was reached or a
     * request is already running.
     */
    private void requestList(int start) {
        if (!isMoreItems || isDataLoading) {
            return;
        }
        isDataLoading = true;

        // Cancelling the loading dialog clears the in-flight flag so a later scroll can request
        // again.
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                isDataLoading = false;
            }
        });

        // The list kind picks which EventApi call is used; all three report back to listHandler.
        switch (EventType) {
            case 0: //진행중 행사 List
                isDataLoading = true;
                EventApi.getInstance(getActivity()).getEventList(start, LIST_COUNT, listHandler);
                break;
            case 1: //지난행사 List
                isDataLoading = true;
                EventApi.getInstance(getActivity()).getEventExpiredList(start, LIST_COUNT, listHandler);
                break;
            case 2: //당첨자 결과 List
                isDataLoading = true;
                EventApi.getInstance(getActivity()).getEventPrzwinList(start, LIST_COUNT, listHandler);
                break;
        }

    }


    /**
     * Resets paging and reloads from offset 0; clearing the adapter first keeps old rows from
     * being merged into the new first page.
     */
    private void initData() {
        isMoreItems = true;
        isDataLoading = false;
        adapter.listRemove();
        requestList(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the tapped event whatever the result code, so counts changed on the web page
        // appear; a failed reload leaves the old row and the selection as they were.
        if (requestCode == REQ_EVENT_DETAIL) {
            if (mSelectedEventItem != null) {
                EventApi.getInstance(getActivity()).getEventListSel(mSelectedEventItem.getEventNo(), new Api.ApiHandler<GetEventListResult.GetEventListResultItem>() {
                    @Override
                    public void onApiSuccess(GetEventListResult.GetEventListResultItem item) {
                        adapter.changeItem(item);
                        mSelectedEventItem = null;
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        return false;
                    }
                });
            }
        }
    }


    /**
     * Page callback: clears the loading state, marks the end of the list on a null, empty or short
     * page, and appends the rest.
     */
    Api.ApiHandler listHandler = new Api.ApiHandler<GetEventListResult>() {
        @Override
        public void onApiSuccess(GetEventListResult result) {
            hideLoading();
            isDataLoading = false;
            if (result == null || result.getListData().size() == 0) {
                isMoreItems = false;
                // Because getItemCount never returns 0, an empty first page leaves the adapter's
                // placeholder row on screen.
                if (adapter == null || adapter.getItemCount() == 0) {
                    rvEventList.setVisibility(View.GONE);
                    not_found_layer.setVisibility(View.VISIBLE);
                }
                hideLoading();
                return;
            }

            // Example: with LIST_COUNT 20, a page of 15 ends paging, so later scrolls no longer
            // call the API.
            if (result.getListData().size() < LIST_COUNT) {
                isMoreItems = false;
            }

            not_found_layer.setVisibility(View.GONE);
            rvEventList.setVisibility(View.VISIBLE);

            if (result.getListData().size() == 0) {
                rvEventList.setPadding(0, 0, 0, 0);
            }
            adapter.addList(result.getListData());

        }

        @Override
        public boolean onApiError(Exception e) {
            hideLoading();
            return false;
        }
    };

    /**
     * The host activity must be a NewEventActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private void topBtnShow() {
        ((NewEventActivity) getActivity()).showTopButton();
    }

    private void topBtnClose() {
        ((NewEventActivity) getActivity()).closeTopButton();
    }

    /**
     * Left empty: paging here comes from the RecyclerView scroll listener, not from these MLFrag
     * scroll callbacks.
     */
    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollStatus) {

    }


}
