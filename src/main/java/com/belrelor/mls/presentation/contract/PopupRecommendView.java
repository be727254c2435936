/*
 * View contract for a set-recommend request: fail carries an error code, error carries a message,
 * and success carries nothing.
 */
package com.belrelor.mls.presentation.contract;

public interface PopupRecommendView extends IViewContract {
    void onResponseSetRecommendFail(String errorCd);
    void onResponseSetRecommendError(String errorMsg);
    void onResponseSetRecommendSuccess();


}
