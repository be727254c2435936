/*
 * Completes a Kakao login by fetching the signed-in user's profile once the Kakao session opens.
 * As an ISessionCallback, onSessionOpened starts a single UserManagement me request. Its success
 * callback stores the numeric user id with channel "K" in PreferenceUtil and UserModel and then
 * calls OnRequestSuccess. Request failures and closed sessions forward the Kakao error code to
 * OnRequestFail.
 */
package com.belrelor.mls.domain.model.sns;

import com.kakao.auth.ISessionCallback;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

public class KakaoOAuthLoginHandler implements ISessionCallback {

    private int mRequestCode;
    private OnResponseListener mListener;
    /**
     * Set on the first opened session and never cleared, so this instance issues the profile
     * request at most once, even if the session opens again.
     */
    private boolean isOpen = false;

    public KakaoOAuthLoginHandler(int requestCode, OnResponseListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
    }

    @Override
    public void onSessionOpened() {
        // 로그인에 성공한 상태
        LogMLS.d("hbc", "onSessionOpened");
        if(!isOpen) {
            isOpen = true;
            kakoUserInfoRequest();
        }
    }

    /**
     * A failed session open is only logged; the listener is not called.
     */
    @Override
    public void onSessionOpenFailed(KakaoException exception) {
        // 로그인에 실패한 상태
        LogMLS.d("hbc", "onSessionOpenFailed");
    }

    private void kakoUserInfoRequest() {
        LogMLS.d("hbc", "kakoUserInfoRequest");

        UserManagement.getInstance().me(new MeV2ResponseCallback() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                int result = errorResult.getErrorCode();
                LogMLS.d("hbc","on fail errorCode : " + result);
                LogMLS.d("hbc","on fail ErrorMessage:" + errorResult.getErrorMessage());

                    // The error code from Kakao is passed through unchanged as the failure code.
                    mListener.OnRequestFail(mRequestCode, result);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                ErrorResult result = errorResult;
                LogMLS.d("hbc","onSessionClosed errorCode :  " + result.getErrorCode());
                LogMLS.d("hbc","onSessionClosed ErrorMessage :  " + result.getErrorMessage());
                // A session that closes during the request is reported as a failure, using the
                // code from the ErrorResult.
                mListener.OnRequestFail(mRequestCode, result.getErrorCode());
            }

            @Override
            public void onSuccess(MeV2Response result) {
                LogMLS.d("hbc","onSuccess");
                // The numeric id is turned into its decimal string; for example, 12345 becomes
                // "12345".
                String id = Long.valueOf(result.getId()).toString();
                final String email = result.getKakaoAccount().getEmail();
                // With no email, setEmail and setDomain are not called, so UserModel keeps
                // whatever email and domain it held before.
                if(email != null) {
                    if(email.split("@")[0] != null) {
                        final String effectiveEmail = email.split("@")[0];
                        final String domain = email.split("@")[1];
                        UserModel.getInstance().setEmail(effectiveEmail);
                        UserModel.getInstance().setDomain(domain);
                    }
                }
                PreferenceUtil.setSnsKey(id);
                PreferenceUtil.setSnsChannel("K");
                UserModel.getInstance().setSnsKey(id);
                UserModel.getInstance().setSnsChannel("K");
                // The success callback runs after both stores are updated, so the listener sees
                // the new key and channel.
                mListener.OnRequestSuccess(mRequestCode);
            }
        });

    }
}
