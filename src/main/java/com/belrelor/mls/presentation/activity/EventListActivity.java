/*
 * Event list screen. onCreate builds the RecyclerView with an EventListAdapter and a scroll-to-top
 * arrow, then asks EventPresenter for promotions. Loading is chained: when setEventPromotion gets
 * a list, it stores it and only then requests coupons. setEventCouponList replaces the coupon
 * items and installs a fresh load-more listener that asks the presenter for further pages, which
 * arrive through addEventCouponList. Changing the sort order clears the coupon rows and starts the
 * coupon load again. Clicking an item opens its web page, unless the event is closed.
 */
package com.belrelor.mls.presentation.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.Event;
import com.belrelor.mls.presentation.adapter.EventListAdapter;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.contract.EventView;
import com.belrelor.mls.presentation.presenter.EventPresenter;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.OnItemClickListener;
import com.belrelor.mls.util.recyclerview.OnLoadMoreScrollListener;
import com.belrelor.mls.util.recyclerview.ScrollTopListener;

import java.util.ArrayList;
import java.util.List;

public class EventListActivity extends SuperActivity implements EventView, View.OnClickListener,
        OnItemClickListener<Event>, EventListAdapter.Listener {

    private static final String TAG = EventListActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private EventListAdapter adapter;
    private EventPresenter presenter;
    private OnLoadMoreScrollListener onLoadMoreScrollListener;
    /**
     * Shared by both scroll listeners and the RecyclerView itself.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_list_main);

        CommonToolbar commonToolbar = (CommonToolbar) findViewById(R.id.commonToolbar);
        commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new EventListAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        ImageView ivArrowUp = findViewById(R.id.iv_arrow_up);
        ivArrowUp.setOnClickListener(this);
        // ScrollTopListener gets the layout manager and the arrow view.
        recyclerView.addOnScrollListener(new ScrollTopListener(linearLayoutManager, ivArrowUp));

        presenter = new EventPresenter(this);
        // Only promotions are requested here; coupons follow from setEventPromotion.
        presenter.getEventPromotion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setEventPromotion(List<Event> promotions) {
        // A null list is treated as a server error. The dialog closes the activity when it is
        // dismissed, whichever way that happens.
        if (promotions == null) {
            LogMLS.e(TAG, "setEventPromotion. null");

            // Skips the dialog if the activity is already finishing, since there would be no live
            // window to show it in.
            if (!isFinishing()) {
                new CommonDialog.Builder(this)
                        .setMessage(R.string.server_error)
                        .setPositiveButton(R.string.confirm, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                EventListActivity.this.finish();
                            }
                        })
                        .show();
            }
        } else {
            LogMLS.v(TAG, String.format("setEventPromotion : %d", promotions.size()));

            adapter.setPromotions(promotions);
            // Coupons are requested only after promotions have arrived, so the two loads never
            // overlap.
            presenter.getEventCoupon();
        }
    }

    @Override
    public void setEventCouponList(int listCount, int totCount, List<Event> eventList) {
        LogMLS.v(TAG, String.format("setEventCouponList. %d/%d", listCount, totCount));

        // The adapter gets its own list, so a null result becomes an empty list rather than a
        // crash.
        List<Event> items = new ArrayList<>();
        if (eventList != null) {
            items.addAll(eventList);
        }
        adapter.setItems(items);
        adapter.setTotalCnt(totCount);
        adapter.notifyDataSetChanged();

        // On a reload, for example after a sort change, the old listener is removed so only one
        // listener triggers load-more.
        if (onLoadMoreScrollListener != null) {
            recyclerView.removeOnScrollListener(onLoadMoreScrollListener);
            onLoadMoreScrollListener = null;
            LogMLS.w(TAG, "onLoadMoreScrollListener is already set");
        }
        onLoadMoreScrollListener = new OnLoadMoreScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                presenter.loadMoreEventCoupon();
            }
        };
        recyclerView.addOnScrollListener(onLoadMoreScrollListener);
        // Passes the received and total counts to the new listener right after it is attached.
        onLoadMoreScrollListener.loadComplete(listCount, totCount);
    }

    @Override
    public void addEventCouponList(int listCount, int totCount, List<Event> eventList) {
        LogMLS.v(TAG, String.format("eventList. %d/%d", listCount, totCount));

        // The size is read before appending, which gives the start of the inserted range. For
        // example, 20 existing items plus 10 new ones notify positions 20 to 29.
        int nowCount = adapter.getItems().size();

        // Unlike setEventCouponList, this line requires a non-null list and a load-more listener
        // already created by setEventCouponList.
        adapter.getItems().addAll(eventList);
        adapter.notifyItemRangeInserted(nowCount, eventList.size());
        onLoadMoreScrollListener.loadComplete(listCount, totCount);
    }

    @Override
    public void onItemClick(Event event) {
        LogMLS.v(TAG, "Event onItemClick");

        String contentUrl;
        // The comparison is made on the literal, so a null status falls through to opening the
        // page.
        if ("종료".equals(event.getEventStatus())) {
            // 종료된 이벤트는 상세로 이동하지 않고 안내 팝업만 표시
            new CommonDialog.Builder(this)
                    .setMessage(R.string.already_closed_event)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
        } else {
            // The URL is the event base URL, a slash and the event number; event 42 gives
            // WEB_PAGE_EVENT + "/42".
            contentUrl = String.format("%s/%d", URLConstant.WEB_PAGE_EVENT, event.getEventNo());
            LogMLS.v(TAG, " - contentUrl : " + contentUrl);
            WebContentsActivity.startActivity(this, contentUrl);
        }
    }

    @Override
    public void onAdapterSortSelected(String orderType) {
        // Picking the current sort again does nothing, which avoids a needless reload.
        if (!orderType.equals(presenter.getOrderType())) {
            presenter.setOrderType(orderType);
            // The count is taken before clearEventCoupon is called.
            int coupons = adapter.getItems().size();

            presenter.clearEventCoupon();
            // Removal starts at adapter position 1 and leaves position 0 in place. With 15
            // coupons, positions 1 to 15 are removed.
            adapter.notifyItemRangeRemoved(1, coupons);

            // Coupons are fetched again under the new order, and the result comes back through
            // setEventCouponList.
            presenter.getEventCoupon();
        }
    }

    @Override
    public void onAdapterEventBannerClick(Event item) {
        // Banner clicks build the same URL as item clicks but skip the closed-status check.
        String contentUrl = String.format("%s/%d", URLConstant.WEB_PAGE_EVENT, item.getEventNo());
        LogMLS.v(TAG, String.format("onAdapterEventBannerClick. contentUrl : %s", contentUrl));
        WebContentsActivity.startActivity(this, contentUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow_up:
                // scrollToPosition jumps to the top at once, without a smooth scroll.
                recyclerView.scrollToPosition(0);
                break;
        }
    }
}
