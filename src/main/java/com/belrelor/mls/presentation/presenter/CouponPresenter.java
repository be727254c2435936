/*
 * Loads the user's coupon list in pages of count rows. getCouponData fetches from the current
 * startRow and replaces the list, while addCouponData advances startRow and appends. startRow is
 * shared by both methods, so their calls affect each other's offset.
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.entity.Coupon;
import com.belrelor.mls.domain.entity.response.CouponResponse;
import com.belrelor.mls.domain.model.CouponModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.contract.CouponView;

import java.util.List;

public class CouponPresenter extends Presenter<CouponView> {

    /**
     * Row offset of the next request, starting at 0 and growing only in addCouponData.
     */
    private int startRow = 0;
    /**
     * Page size; with the default 30, the first list starts at row 0 and successive loads ask for
     * rows starting at 30, 60 and so on.
     */
    private int count = 30;
    private CouponModel couponModel;

    public CouponPresenter(CouponView view) {
        super(view);
        couponModel = new CouponModel();
    }

    public void getCouponData(String useYn) {
        couponModel.requestEventCoupon(startRow, count, useYn, new OnResultListener<CouponResponse>() {
            @Override
            public void onResult(CouponResponse response) {
                if (response != null && response.isSuccess()) {
                    List<Coupon> coupons = response.getData();
                    view.setMyCouponList(coupons);
                } else {
                    view.setMyCouponList(null);
                }
            }
        });
    }

    public void addCouponData(String useYn) {
        // The offset moves forward before the request is made, whatever its result; from 0 the
        // first call requests from row 30.
        startRow = startRow + count;
        couponModel.requestEventCouponAdd(startRow, count, useYn, new OnResultListener<CouponResponse>() {
            @Override
            public void onResult(CouponResponse response) {
                if (response != null && response.isSuccess()) {
                    List<Coupon> coupons = response.getData();
                    // Successful pages go to addMyCouponList, so the view appends rather than
                    // replaces; a failed page is reported as null.
                    view.addMyCouponList(coupons);
                } else {
                    view.addMyCouponList(null);
                }
            }
        });
    }

}
