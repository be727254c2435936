/*
 * An API response whose payload type, MyCouponConfirm, adds nothing to ApiResponse.
 */
package com.belrelor.mls.domain.entity.response;

public class CouponConfirmResponse extends ApiResponse{

    private MyCouponConfirm data;

    public MyCouponConfirm getData() {
        return data;
    }

    private boolean isNull() {
        return data == null;
    }

    public void setData(MyCouponConfirm data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing
     * CouponConfirmResponse.
     */
    public class MyCouponConfirm extends ApiResponse {

    }
}
