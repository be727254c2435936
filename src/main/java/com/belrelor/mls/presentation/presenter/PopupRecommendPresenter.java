/*
 * Sends a recommendation id to the server through MoreMenuModel and turns the answer into one of
 * three view outcomes: success, fail or error.
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.entity.response.ApiResultResponse;
import com.belrelor.mls.domain.model.MoreMenuModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.contract.PopupRecommendView;

public class PopupRecommendPresenter extends Presenter<PopupRecommendView> {
    private static final String TAG = PopupRecommendPresenter.class.getSimpleName();
    private MoreMenuModel model = new MoreMenuModel();

    public PopupRecommendPresenter(PopupRecommendView view) {
        super(view);
    }

    public void requestSetRecommend(String id) {
        model.requestSetRecommend(id, new OnResultListener<ApiResultResponse>() {
            @Override
            public void onResult(ApiResultResponse result) {
                if (result == null) {
                    view.onResponseSetRecommendFail("result is null");
                } else if (!result.isSuccess()) {
                    // A null response, or a failure without data, is reported as a fail. A failure
                    // with data is reported as an error with the data's message. Only a successful
                    // response reaches onResponseSetRecommendSuccess.
                    if (result.getData() == null) {
                        view.onResponseSetRecommendFail(result.getMessage());
                    } else {
                        view.onResponseSetRecommendError(result.getData().getMessage());
                    }
                } else{
                    view.onResponseSetRecommendSuccess();
                }
            }
        });
    }
}
