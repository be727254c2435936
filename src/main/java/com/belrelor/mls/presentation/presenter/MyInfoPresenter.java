/*
 * Backs the user's own account screen: it loads and saves the account details through
 * MoreMenuModel and signs the user out through LoginModel. Each account that is loaded or saved is
 * written into the UserModel singleton before the view is told, so code that reads UserModel
 * afterwards sees the same data. Sign-out results come back through the OnResponseListener
 * callbacks, which this presenter implements and matches by request code. requestLogoutSns ends
 * SNS sessions separately.
 */
package com.belrelor.mls.presentation.presenter;

import android.app.Activity;

import com.belrelor.mls.domain.entity.MoreAccount;
import com.belrelor.mls.domain.entity.response.MoreAccountResponse;
import com.belrelor.mls.domain.executor.sns.SnsDelegator;
import com.belrelor.mls.domain.model.LoginModel;
import com.belrelor.mls.domain.model.MoreMenuModel;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.contract.MyInfoView;
import com.belrelor.mls.util.Log.LogMLS;

public class MyInfoPresenter extends Presenter<MyInfoView> implements OnResponseListener {
    /**
     * This request code is passed to LoginModel.logout and matched in the three OnRequest
     * callbacks. Any other code is only logged.
     */
    private static final int REQUEST_SIGN_OUT = 1;
    private static final String TAG = MyInfoPresenter.class.getSimpleName();

    private LoginModel loginModel = new LoginModel();
    private MoreMenuModel moreMenuModel = new MoreMenuModel();

    public MyInfoPresenter(MyInfoView view) {
        super(view);
    }

    public void requestData() {
        moreMenuModel.requestGetMoreAccount(new OnResultListener<MoreAccountResponse>() {
            @Override
            public void onResult(MoreAccountResponse result) {
                if (result == null) {
                    // A null response and a failed one both go to onLoadFail, the first with a
                    // fixed text and the second with the server's message.
                    view.onLoadFail("result may not null");
                } else if (!result.isSuccess()) {
                    view.onLoadFail(result.getMessage());
                } else {
                    MoreAccount account = result.getData();
                    UserModel.getInstance().updateMoreAccount(account);
                    view.onLoadSuccess(account);
                }
            }
        });
    }

    public void updateMoreAccount(MoreAccount account) {
        moreMenuModel.requestSetMoreAccount(account, new OnResultListener<MoreAccountResponse>() {
            @Override
            public void onResult(MoreAccountResponse result) {
                if (result == null) {
                    view.onUpdateFail("result may not null");
                } else if (!result.isSuccess()) {
                    // A failure that carries data is reported as an error with the data's own
                    // message. A failure without data falls back to the response message.
                    if (result.getData() == null) {
                        view.onUpdateFail(result.getMessage());
                    } else {
                        view.onUpdateError(result.getData().getMessage());
                    }
                } else {
                    // The account the server returns, not the one passed in, is what UserModel and
                    // the view receive.
                    MoreAccount account = result.getData();
                    UserModel.getInstance().updateMoreAccount(account);
                    view.onUpdateSuccess(account);
                }
            }
        });

    }

    public void requestSignOut(Activity activity) {
        // The result arrives later through one of the OnRequest callbacks below, carrying
        // REQUEST_SIGN_OUT.
        loginModel.logout(activity, REQUEST_SIGN_OUT, this);
    }


    @Override
    public void OnRequestSuccess(int requestCode) {
        switch (requestCode) {
            case REQUEST_SIGN_OUT:
                view.onSignOut();
                break;
            default:
                LogMLS.e(TAG, "OnRequestSuccess request code is wrong : " + requestCode);
                break;
        }
    }

    @Override
    public void OnRequestError(int requestCode, String errorMsg) {
        switch (requestCode) {
            case REQUEST_SIGN_OUT:
                view.onSignOutFail(errorMsg);
                break;
            default:
                LogMLS.e(TAG, "OnRequestError request code is wrong : " + requestCode);
                break;
        }
    }

    @Override
    public void OnRequestFail(int requestCode, int errorMsg) {
        switch (requestCode) {
            case REQUEST_SIGN_OUT:
                // The int is a numeric failure code, so a code of 500 reaches the view as "request
                // fail : 500".
                view.onSignOutFail(String.format("request fail : %d", errorMsg));
                break;
            default:
                LogMLS.e(TAG, "OnRequestFail request code is wrong : " + requestCode);
                break;
        }
    }

    public void requestLogoutSns(Activity activity) {
        // A fresh delegator is made for the given activity and no callback is set on it, so these
        // logouts report nothing back. Only the "K", "N" and "F" channels are logged out.
        SnsDelegator snsDelegator = new SnsDelegator(activity);
        snsDelegator.logout("K");
        snsDelegator.logout("N");
        snsDelegator.logout("F");
    }
}
