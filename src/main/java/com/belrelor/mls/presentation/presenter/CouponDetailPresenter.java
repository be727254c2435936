/*
 * Shows one issued coupon and confirms it. Both calls go through a single CouponModel built in the
 * constructor, and each result is delivered to the inherited view once the model calls back.
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.entity.response.CouponConfirmResponse;
import com.belrelor.mls.domain.entity.response.CouponDetailResponse;
import com.belrelor.mls.domain.model.CouponModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.contract.CouponDetailView;

public class CouponDetailPresenter extends Presenter<CouponDetailView> {


    private CouponModel couponModel;

    public CouponDetailPresenter(CouponDetailView view) {
        super(view);
        couponModel = new CouponModel();
    }


    /**
     * Passes the whole response to the view only when it is non-null and successful, otherwise
     * null.
     */
    public void selectCouponDetailInfo(int couIsuSeqNo, int memNo) {
        couponModel.requestCouponDetailInfo(couIsuSeqNo, memNo, new OnResultListener<CouponDetailResponse>() {
            @Override
            public void onResult(CouponDetailResponse response) {
                if (response != null && response.isSuccess()) {
                    view.setMyCouponDetail(response);
                } else {
                    view.setMyCouponDetail(null);
                }

            }
        });
    }

    /**
     * Unlike selectCouponDetailInfo, this passes the response on even when isSuccess is false, and
     * only a null response becomes null, so the view must check success itself.
     */
    public void confirmCoupon(int couIsuSeqNo, int memNo) {
        couponModel.requestCouponConfirm(couIsuSeqNo, memNo, new OnResultListener<CouponConfirmResponse>() {
            @Override
            public void onResult(CouponConfirmResponse response) {
                if (response == null) {
                    view.confirmAfter(null);
                    return;
                }
                view.confirmAfter(response);
            }
        });
    }

}
