/*
 * Wraps four coupon calls. Two are list requests paged by start row and count, one looks up coupon
 * detail and one posts a use confirmation; the last two are keyed by a coupon sequence and a
 * member coupon sequence. Every method builds a JSON body, posts it through
 * NetworkUtil.postRequestWithToken and hands the optional listener either the parsed response or
 * null on error. Both list methods turn the name of a CouponFragment.CouponType constant into the
 * numeric code carried in the body. Nothing is shared between calls.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.response.CouponConfirmResponse;
import com.belrelor.mls.domain.entity.response.CouponDetailResponse;
import com.belrelor.mls.domain.entity.response.CouponResponse;
import com.belrelor.mls.presentation.fragment.CouponFragment;
import com.belrelor.mls.util.network.NetworkUtil;

public class CouponModel {
    /**
     * Uses getName, the fully qualified class name, unlike the getSimpleName tags in the sibling
     * models.
     */
    public static final String TAG = CouponModel.class.getName();

    /**
     * Body keys as the server receives them; COUPON_MEMEBER_IDX is spelled as written.
     */
    private static final String COUPON_IDX = "cponSeq";
    private static final String COUPON_MEMEBER_IDX = "mbCponSeq";
    private static final String COUPON_TYPE = "myCponStc";
    private static final String START_ROW = "startRow";
    private static final String COUNT = "count";


    /**
     * startRow and count are sent unchanged, so the caller drives paging; for example, startRow 0
     * and count 20 ask for the first 20 rows. couponType must be the exact name of a
     * CouponFragment.CouponType constant.
     */
    public void requestEventCoupon(int startRow, int count, String couponType, final OnResultListener<CouponResponse> onResultListener) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(START_ROW, startRow);
        jsonBody.addProperty(COUNT, count);
        // Enum.valueOf throws IllegalArgumentException for a name that matches no constant and
        // NullPointerException for null, and either one is thrown before any request goes out.
        // USABLE maps to 1 and every other constant to 2: "USABLE" sends myCponStc 1, while any
        // other valid name sends 2.
        jsonBody.addProperty(COUPON_TYPE, (CouponFragment.CouponType.valueOf(couponType) == CouponFragment.CouponType.USABLE) ? 1 : 2);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_COUPON_LIST)
                .withBody(jsonBody.toString())
                .withTargetClass(CouponResponse.class)
                .withListener(new Response.Listener<CouponResponse>() {
                    @Override
                    public void onResponse(CouponResponse response) {
                        if (onResultListener != null) {
                            // A null listener drops the result, but the request is still sent.
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // Error details are discarded; null is the only failure signal.
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();

    }


    /**
     * Builds the same body, posts to the same API_GET_COUPON_LIST URL and delivers the same
     * CouponResponse as requestEventCoupon, so both methods send identical requests for identical
     * arguments. couponType has the same constant-name rule.
     */
    public void requestEventCouponAdd(int startRow, int count, String couponType, final OnResultListener<CouponResponse> onResultListener) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(START_ROW, startRow);
        jsonBody.addProperty(COUNT, count);
        jsonBody.addProperty(COUPON_TYPE, (CouponFragment.CouponType.valueOf(couponType) == CouponFragment.CouponType.USABLE) ? 1 : 2);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_COUPON_LIST)
                .withBody(jsonBody.toString())
                .withTargetClass(CouponResponse.class)
                .withListener(new Response.Listener<CouponResponse>() {
                    @Override
                    public void onResponse(CouponResponse response) {
                        if (onResultListener != null) {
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
     * Both sequence numbers go into the body as numbers. The listener receives the parsed
     * CouponDetailResponse, or null if the request fails.
     */
    public void requestCouponDetailInfo(int couponIdx, final int couponMemberIdx, final OnResultListener<CouponDetailResponse> onResultListener) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(COUPON_IDX, couponIdx);
        jsonBody.addProperty(COUPON_MEMEBER_IDX, couponMemberIdx);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_COUPON_DETAIL)
                .withBody(jsonBody.toString())
                .withTargetClass(CouponDetailResponse.class)
                .withListener(new Response.Listener<CouponDetailResponse>() {
                    @Override
                    public void onResponse(CouponDetailResponse response) {
                        if (onResultListener != null) {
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
     * Posts the same two keys as the detail lookup, but to API_SET_COUPON_USE. A non-null result
     * only means that a response arrived and was parsed into CouponConfirmResponse.
     */
    public void requestCouponConfirm(int couponIdx, int couponMemberIdx, final OnResultListener<CouponConfirmResponse> onResultListener) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(COUPON_IDX, couponIdx);
        jsonBody.addProperty(COUPON_MEMEBER_IDX, couponMemberIdx);

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_COUPON_USE)
                .withBody(jsonBody.toString())
                .withTargetClass(CouponConfirmResponse.class)
                .withListener(new Response.Listener<CouponConfirmResponse>() {
                    @Override
                    public void onResponse(CouponConfirmResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed confirm request reaches the caller as null, just as a failed
                        // lookup does.
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();

    }
}
