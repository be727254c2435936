/*
 * Handles leaving the account from a popup: it asks LoginModel to remove the account and then
 * clears the local session. Success, error and failure of the leave request all end in
 * notifyLeaveAccount, so the local cleanup and the view's onLeaveAccount run whatever the server
 * answers. Error and failure are first logged as warnings.
 */
package com.belrelor.mls.presentation.presenter;

import android.app.Activity;

import com.belrelor.mls.domain.executor.sns.SnsDelegator;
import com.belrelor.mls.domain.model.HomeInfoModel;
import com.belrelor.mls.domain.model.LoginModel;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.contract.PopupLeaveAccountView;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

public class PopupLeaveAccountPresenter extends Presenter<PopupLeaveAccountView> implements OnResponseListener {
    /**
     * The three OnRequest callbacks match this code, and any other code is only logged.
     */
    private static final int REQUEST_LEAVE_ACCOUNT = 1;

    private static final String TAG = PopupLeaveAccountPresenter.class.getSimpleName();

    private LoginModel loginModel = new LoginModel();
    private HomeInfoModel homeInfoModel = new HomeInfoModel();

    public PopupLeaveAccountPresenter(PopupLeaveAccountView view) {
        super(view);
    }

    public void requestLeaveAccount(){
        loginModel.leave(REQUEST_LEAVE_ACCOUNT, this);
    }

    @Override
    public void OnRequestSuccess(int requestCode) {
        switch(requestCode){
            case REQUEST_LEAVE_ACCOUNT:
                notifyLeaveAccount();
                break;
            default:
                LogMLS.e(TAG, "OnRequestSuccess request code is wrong : "+requestCode);
                break;
        }
    }

    @Override
    public void OnRequestError(int requestCode, String errorMsg) {
        switch(requestCode){
            case REQUEST_LEAVE_ACCOUNT:
                LogMLS.w(TAG, String.format("REQUEST_LEAVE_ACCOUNT error : %s", errorMsg));
                notifyLeaveAccount();
                break;
            default:
                LogMLS.e(TAG, "OnRequestError request code is wrong : "+requestCode);
                break;
        }
    }

    @Override
    public void OnRequestFail(int requestCode, int errorMsg) {
        switch(requestCode){
            case REQUEST_LEAVE_ACCOUNT:
                LogMLS.w(TAG, String.format("REQUEST_LEAVE_ACCOUNT fail : %d", errorMsg));
                notifyLeaveAccount();
                break;
            default:
                LogMLS.e(TAG, "OnRequestFail request code is wrong : "+requestCode);
                break;
        }
    }

    private void notifyLeaveAccount() {
        // SNS logout needs an activity. Without an attached one, the SNS sessions, the stored user
        // and the preference values are left as they are, but home info is still deleted and the
        // view is still notified.
        Activity context = view.getAttachedActivity();
        if (context != null) {
            SnsDelegator snsDelegator = new SnsDelegator(context);
            snsDelegator.logout("K");
            snsDelegator.logout("N");
            snsDelegator.logout("F");
            snsDelegator.logout("S");
        }

        homeInfoModel.deleteHomeInfo();

        if (context != null) {
            SnsDelegator snsDelegator = new SnsDelegator(context);
            // The stored channel is read from UserModel before deleteUser runs. It is logged out
            // once more after the four fixed channels.
            snsDelegator.logout(UserModel.getInstance().getSnsChannel());

            UserModel.getInstance().deleteUser();

            // The token and the key are overwritten with empty strings only when they hold a
            // value.
            if(PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty())
                PreferenceUtil.setApiToken("");

            if(PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty())
                PreferenceUtil.setSnsKey("");
        }

        view.onLeaveAccount();
    }

    private void notifyLeaveError() {
        view.onLeaveError();
    }

    private void notifyLeaveFail() {
        view.onLeaveFail();
    }
}
