/*
 * Kakao login provider driven by the SDK's current Session. login registers this object as a
 * session callback and opens a session through KakaoTalk when no cached session can be reopened
 * implicitly. Once the session opens, the user's profile is requested, and its numeric id turned
 * into a string becomes the openId. Logout requests a Kakao logout and reports success when it
 * completes.
 */
package com.belrelor.mls.domain.executor.sns;

import android.app.Activity;

import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;

class SnsKakao extends BaseSns
        implements ISessionCallback {

    /**
     * Reset at the start of each login so that only the first onSessionOpened of an attempt
     * requests the profile; later calls return at once.
     */
    private boolean isOpen;

    SnsKakao(Activity activity) {
        super(activity);
    }

    @Override
    public void login() {
        this.isOpen = false;

        Session.getCurrentSession().addCallback(this);

        if (!Session.getCurrentSession().checkAndImplicitOpen()) {
            Session.getCurrentSession().open(AuthType.KAKAO_TALK, getActivity());
        }
    }

    @Override
    public void logout() {
        UserManagement.getInstance().requestLogout(new LogoutResponseCallback() {
            @Override
            public void onCompleteLogout() {
                onLogoutSuccess();
            }
        });
    }

    @Override
    public void onSessionOpened() {
        if (!isOpen) {
            isOpen = true;
        } else {
            return;
        }
        
        UserManagement.getInstance().me(new MeV2ResponseCallback() {
            @Override
            public void onSuccess(MeV2Response response) {
                Session.getCurrentSession().addCallback(null);

                String openId = Long.valueOf(response.getId()).toString();
                onLoginSuccess(openId);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                // A session that closes while the profile is being fetched is reported as a login
                // failure with the error message.
                onLoginFail(errorResult.getErrorMessage());
            }
        });
    }

    @Override
    public void onSessionOpenFailed(KakaoException exception) {
        onLoginFail(exception.getMessage());
    }
}
