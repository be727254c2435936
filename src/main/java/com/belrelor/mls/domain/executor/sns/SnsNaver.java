/*
 * Naver login provider. login initialises the OAuthLogin singleton with the client id and secret
 * from string resources and starts its login activity. It passes in a SnsNaverOAuthLoginHandler,
 * whose results come back to this object's listener methods and go straight to the base callbacks.
 * Logout clears the login and reports success at once.
 */
package com.belrelor.mls.domain.executor.sns;

import android.app.Activity;

import com.nhn.android.naverlogin.OAuthLogin;
import com.belrelor.mls.R;

class SnsNaver extends BaseSns
        implements SnsNaverOAuthLoginHandler.OnResultListener {

    SnsNaver(Activity activity) {
        super(activity);
    }

    @Override
    public void login() {
        OAuthLogin instance = OAuthLogin.getInstance();

        String clientId = getActivity().getString(R.string.naver_client_id);
        String clientSecret = getActivity().getString(R.string.naver_client_secret);
        instance.init(getActivity(), clientId, clientSecret, "네이버 아이디로 로그인");

        instance.startOauthLoginActivity(getActivity(),
                                         new SnsNaverOAuthLoginHandler(getActivity(), this));
    }

    @Override
    public void logout() {
        OAuthLogin.getInstance().logout(getActivity());
        onLogoutSuccess();
    }

    @Override
    public void onOAuthLoginSuccess(String openId) {
        onLoginSuccess(openId);
    }

    @Override
    public void onOAuthLoginFail(String msg) {
        onLoginFail(msg);
    }
}
