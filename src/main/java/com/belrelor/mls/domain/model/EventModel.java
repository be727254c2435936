/*
 * Fetches event data from two calls. requestEventPromotion makes a GET through
 * NetworkUtil.getRequestWithToken with no body, and requestEventCoupon posts a page number, a row
 * count and an order type. Both hand the optional listener either the parsed response or null when
 * Volley reports an error, and the class keeps no state between calls.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.response.EventCouponResponse;
import com.belrelor.mls.domain.entity.response.EventPromotionResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

public class EventModel {
    private static final String TAG = EventModel.class.getSimpleName();

    /**
     * Body keys for the coupon list request.
     */
    private static final String PAGE_NO = "pageNo";
    private static final String ROWS = "rows";
    private static final String ORDER_TYPE = "orderType";

    /**
     * Takes no input, so the log records only the method name; no body is attached to the GET.
     */
    public void requestEventPromotion(final OnResultListener<EventPromotionResponse> onResultListener) {
        LogMLS.v(TAG, "requestEventPromotion");

        NetworkUtil.getRequestWithToken(URLConstant.API_GET_EVENT_PROMOTION)
                .withTargetClass(EventPromotionResponse.class)
                .withListener(new Response.Listener<EventPromotionResponse>() {
                    @Override
                    public void onResponse(EventPromotionResponse response) {
                        if (onResultListener != null) {
                            // If no listener was given, the parsed promotion response is dropped.
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();
    }

    /**
     * itemCount is sent under the key "rows", and orderType is sent as given, with no check. This
     * call pages by page number, whereas CouponModel pages by start row.
     */
    public void requestEventCoupon(int pageNo, int itemCount, String orderType, final OnResultListener<EventCouponResponse> onResultListener) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PAGE_NO, pageNo);
        jsonBody.addProperty(ROWS, itemCount);
        jsonBody.addProperty(ORDER_TYPE, orderType);
        // Gson keeps insertion order, so pageNo 2 with itemCount 20 logs a body beginning
        // {"pageNo":2,"rows":20, followed by orderType.
        LogMLS.v(TAG, "requestEventCoupon : " + jsonBody.toString());

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_EVENT_COUPON)
                .withBody(jsonBody.toString())
                .withTargetClass(EventCouponResponse.class)
                .withListener(new Response.Listener<EventCouponResponse>() {
                    @Override
                    public void onResponse(EventCouponResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // Failures reach the caller only as null.
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();

    }
}
