package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.Coupon;

import java.util.List;

/**
 * One page of the member's coupons.
 */
public class CouponResponse extends ApiResponse {

    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }
}
