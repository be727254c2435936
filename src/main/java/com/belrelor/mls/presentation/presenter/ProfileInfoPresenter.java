/*
 * Presents the profile screen against the MyInfoView contract, with the same load, save and
 * sign-out handling as MyInfoPresenter. Account details are loaded and saved through
 * MoreMenuModel, and each accepted account is stored in the UserModel singleton before the view
 * hears of it. LoginModel results come back through the OnResponseListener callbacks, keyed by
 * request code, and requestLogoutSns ends the SNS sessions for the given activity.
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

    public class ProfileInfoPresenter extends Presenter<MyInfoView> implements OnResponseListener {
        /**
         * The OnRequest callbacks treat this request code as sign-out. Every other code is only
         * logged.
         */
        private static final int REQUEST_SIGN_OUT = 1;
        private static final String TAG = ProfileInfoPresenter.class.getSimpleName();

        private LoginModel loginModel = new LoginModel();
        private MoreMenuModel moreMenuModel = new MoreMenuModel();

        public ProfileInfoPresenter(MyInfoView view) {
            super(view);
        }

        public void requestData() {
            moreMenuModel.requestGetMoreAccount(new OnResultListener<MoreAccountResponse>() {
                @Override
                public void onResult(MoreAccountResponse result) {
                    // A null response and an unsuccessful one both end in onLoadFail, with a fixed
                    // text or with the server's message.
                    if (result == null) {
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
                        // A failed save is split by its payload. With data it is an error carrying
                        // the data's message, and without data it is a fail carrying the response
                        // message. So a failure whose data holds a message goes to onUpdateError
                        // rather than onUpdateFail.
                        if (result.getData() == null) {
                            view.onUpdateFail(result.getMessage());
                        } else {
                            view.onUpdateError(result.getData().getMessage());
                        }
                    } else {
                        // The account the server returns, not the one passed in, is what UserModel
                        // and the view receive.
                        MoreAccount account = result.getData();
                        UserModel.getInstance().updateMoreAccount(account);
                        view.onUpdateSuccess(account);
                    }
                }
            });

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
                    // The int argument is a numeric code formatted with %d, so 404 arrives as
                    // "request fail : 404".
                    view.onSignOutFail(String.format("request fail : %d", errorMsg));
                    break;
                default:
                    LogMLS.e(TAG, "OnRequestFail request code is wrong : " + requestCode);
                    break;
            }
        }

        public void requestLogoutSns(Activity activity) {
            // The delegator is created for each call without a callback, so these logouts report
            // nothing back. Only the "K", "N" and "F" channels are ended.
            SnsDelegator snsDelegator = new SnsDelegator(activity);
            snsDelegator.logout("K");
            snsDelegator.logout("N");
            snsDelegator.logout("F");
        }
    }
