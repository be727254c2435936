/*
 * Pairs one CouponDetail with a resultCode string as a response wrapper; both are set and read
 * through plain accessors with no checks, and either may be null.
 */
package com.belrelor.mls.domain.entity;

/**
 * 쿠폰 정보
 */
public class CouponInfo {

    // 쿠폰 정보
    private CouponDetail couponInfo;

    // 결과 코드
    private String resultCode;

    public CouponDetail getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponDetail couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

}
