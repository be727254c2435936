/*
 * View contract with a getCouponData call and two entry points, set and add, that take lists of
 * Coupon.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Coupon;

import java.util.List;

public interface CouponView extends IViewContract {
    void getCouponData();
    void setMyCouponList(List<Coupon> list);
    void addMyCouponList(List<Coupon> list);
}
