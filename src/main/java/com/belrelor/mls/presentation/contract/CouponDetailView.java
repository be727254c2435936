/*
 * View contract that receives the whole coupon-confirm response after a confirm step, and the
 * coupon-detail response to display.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.response.CouponConfirmResponse;
import com.belrelor.mls.domain.entity.response.CouponDetailResponse;

public interface CouponDetailView extends IViewContract {
    void confirmAfter(CouponConfirmResponse res);
    void setMyCouponDetail(CouponDetailResponse res);
}
