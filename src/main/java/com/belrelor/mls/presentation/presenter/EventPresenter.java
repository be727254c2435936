/*
 * Presenter for the event screen: a promotion banner plus a paged event-coupon list. Coupon
 * results are cached in eventCoupons, so getEventCoupon either fetches page 1 or replays the
 * cache, and loadMoreEventCoupon fetches the page after the cached paginator's pageNo and appends
 * it. clearEventCoupon empties the cache. orderType is sent with each coupon request, but the
 * cache does not record which order it was built with.
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.entity.response.EventCouponResponse;
import com.belrelor.mls.domain.entity.response.EventPromotionResponse;
import com.belrelor.mls.domain.model.EventModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.contract.EventView;
import com.belrelor.mls.util.Log.LogMLS;

public class EventPresenter extends Presenter<EventView> {

    private static final String TAG = EventPresenter.class.getSimpleName();
    /**
     * Order type set in the constructor and used until setOrderType changes it.
     */
    private static final String DEFAULT_ORDER_TYPE = "N";

    private EventModel eventModel;
    private String orderType;

    /**
     * Cached coupon pages and the latest paginator; null means nothing has been loaded since
     * construction or the last clearEventCoupon.
     */
    private EventCouponResponse.Data eventCoupons;

    public EventPresenter(EventView view) {
        super(view);
        eventModel = new EventModel();
        setOrderType(DEFAULT_ORDER_TYPE);
    }

    public void getEventPromotion() {
        eventModel.requestEventPromotion(new OnResultListener<EventPromotionResponse>() {
            @Override
            public void onResult(EventPromotionResponse response) {
                // A null response and an unsuccessful one are both reported to the view as null.
                if (response == null) {
                    view.setEventPromotion(null);
                    return;
                }
                if (!response.isSuccess()) {
                    view.setEventPromotion(null);
                    return;
                }

                view.setEventPromotion(response.getData());
            }
        });
    }

    /**
     * Only stores the value; the next coupon request sends it, but a cached list is still returned
     * by getEventCoupon until clearEventCoupon runs.
     */
    public void setOrderType(String type) {
        orderType = type;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Drops the cache so the next getEventCoupon or loadMoreEventCoupon requests page 1 again with
     * the current orderType.
     */
    public void clearEventCoupon() {
        eventCoupons = null;
    }

    public void getEventCoupon() {
        // With an empty cache the first page is fetched. Otherwise the cached list and total are
        // sent back to the view without any request.
        if (eventCoupons == null) {
            // Pages here are numbered from 1, with 20 coupons per page.
            eventModel.requestEventCoupon(1, 20, orderType, new OnResultListener<EventCouponResponse>() {
                @Override
                public void onResult(EventCouponResponse response) {
                    // Null, failed or data-less responses are only logged; the view is not called
                    // and the cache stays null, so a later call retries.
                    if (response == null) {
                        LogMLS.e(TAG, "getEventCoupon response is null");
                        return;
                    }

                    if (!response.isSuccess()) {
                        LogMLS.e(TAG, "getEventCoupon response is failed : " + response.getMessage());
                        return;
                    }

                    EventCouponResponse.Data data = response.getData();

                    if (data == null) {
                        LogMLS.e(TAG, "getEventCoupon response data is null");
                        return;
                    }

                    // Builds a fresh Data holding the paginator and list from the response, and
                    // the view receives the loaded count, the server's total and the list.
                    eventCoupons = new EventCouponResponse.Data();
                    eventCoupons.setPaginator(data.getPaginator());
                    eventCoupons.setEventList(data.getEventList());
                    view.setEventCouponList(getEventCouponCount(),
                            eventCoupons.getPaginator().getTotalCnt(),
                            eventCoupons.getEventList());
                }
            });
        } else {
            view.setEventCouponList(getEventCouponCount(),
                    eventCoupons.getPaginator().getTotalCnt(),
                    eventCoupons.getEventList());
        }
    }

    public void loadMoreEventCoupon() {
        // Without a cache, this falls back to loading the first page instead of a next page.
        if (eventCoupons == null) {
            getEventCoupon();
        } else {
            // Asks for the page after the last one received; if the cached paginator says pageNo
            // 1, page 2 is requested with the same size of 20 and the current orderType.
            eventModel.requestEventCoupon(eventCoupons.getPaginator().getPageNo() + 1, 20, orderType,
                    new OnResultListener<EventCouponResponse>() {
                        @Override
                        public void onResult(EventCouponResponse response) {
                            if (response == null) {
                                LogMLS.e(TAG, "getEventCoupon response is null");
                                return;
                            }

                            if (!response.isSuccess()) {
                                LogMLS.e(TAG, "getEventCoupon response is failed : " + response.getMessage());
                                return;
                            }

                            EventCouponResponse.Data data = response.getData();

                            if (data == null) {
                                LogMLS.e(TAG, "getEventCoupon response data is null");
                                return;
                            }

                            // The paginator is replaced, so the next load-more advances from this
                            // page, and the new coupons are appended to the cached list. After two
                            // full pages the view gets a count of 40.
                            eventCoupons.setPaginator(data.getPaginator());
                            eventCoupons.getEventList().addAll(data.getEventList());
                            // Uses addEventCouponList rather than setEventCouponList, with the
                            // whole accumulated list and not only the new page.
                            view.addEventCouponList(getEventCouponCount(),
                                    eventCoupons.getPaginator().getTotalCnt(),
                                    eventCoupons.getEventList());
                        }
                    });
        }
    }

    /**
     * Number of coupons loaded so far; 0 when there is no cache or the cached list is null.
     */
    private int getEventCouponCount() {
        if (eventCoupons == null) return 0;
        return eventCoupons.getEventList() != null ? eventCoupons.getEventList().size() : 0;
    }
}
