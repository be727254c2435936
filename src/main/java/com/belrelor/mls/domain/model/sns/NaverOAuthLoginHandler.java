/*
 * Receives the Naver login outcome and, on success, loads the user's profile to record the account
 * key. The Naver SDK calls run with the login result. The handler then reads the access token and
 * token type from the OAuthLogin singleton, sends them to the profile endpoint, and parses the
 * JSON reply. A reply with resultcode "00" has its id and email written to PreferenceUtil and
 * UserModel under channel "N" before OnRequestSuccess is called. Any other result code, or any
 * parse error, goes to OnRequestError with "9999". A failed login is only logged.
 */
package com.belrelor.mls.domain.model.sns;

import android.content.Context;

import com.android.volley.Response;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

import org.json.JSONObject;

public class NaverOAuthLoginHandler extends OAuthLoginHandler {
    private final OnResponseListener listener;
    /**
     * Used to read the tokens and the last error from OAuthLogin.
     */
    private Context context;
    private int requestCode;

    public NaverOAuthLoginHandler(Context context, int requestCode, OnResponseListener listener) {
        this.context = context;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public void run(boolean success) {

        OAuthLogin instance = OAuthLogin.getInstance();

        if (success) {
            String accessToken = instance.getAccessToken(context);
            String refreshToken = instance.getRefreshToken(context);
            long expiresAt = instance.getExpiresAt(context);
            String tokenType = instance.getTokenType(context);

            // tokens are not written to the log, only whether they are present
            LogMLS.d("hbc", "hasAccessToken: " + (accessToken != null) + ", hasRefreshToken: " + (refreshToken != null) + ", expiresAt: " + expiresAt + ", tokenType: " + tokenType);

            // The Authorization header joins the type and the token with a space; for example,
            // type "bearer" and token "abc" give "bearer abc".
            NetworkUtil.getRequest("https://openapi.naver.com/v1/nid/me")
                    .addHeader("Authorization", tokenType + " " + accessToken)
                    .withListener(new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            LogMLS.d("hbc", "response :" + response);

                            try {
                                JSONObject json = new JSONObject(response);

                                // Only "00" counts as success, and the profile fields sit inside
                                // the nested "response" object.
                                if(json.getString("resultcode").equals("00")){

                                    json = json.getJSONObject("response");

                                    String id = json.getString("id");
                                    String effectiveEmail =  "";
                                    String domain = "";
                                    // A missing or null email leaves both the user part and the
                                    // domain as empty strings, and these are still written to
                                    // UserModel.
                                    if(!json.isNull("email")) {

                                        LogMLS.d("hbc", "email " + json.getString("email"));
                                        final String email = json.getString("email");
                                        effectiveEmail = email.split("@")[0];
                                        domain = email.split("@")[1];
                                    }

                                    PreferenceUtil.setSnsKey(id);
                                    PreferenceUtil.setSnsChannel("N");

                                    UserModel.getInstance().setSnsKey(id);
                                    UserModel.getInstance().setSnsChannel("N");

                                    UserModel.getInstance().setEmail(effectiveEmail);
                                    UserModel.getInstance().setDomain(domain);

                                    listener.OnRequestSuccess(requestCode);
                                } else {
                                    // A non-success result code and any exception during parsing
                                    // both report the same fixed code, "9999".
                                    listener.OnRequestError(requestCode, "9999");
                                }
                            } catch (Exception e) {
                                listener.OnRequestError(requestCode, "9999");
                                e.printStackTrace();
                            }
                        }
                    }).execute();
        } else {
            // On failure, the SDK's last error code and description are only logged; the listener
            // is not called.
            String errorCode = instance.getLastErrorCode(context).getCode();
            String errorDesc = instance.getLastErrorDesc(context);
            LogMLS.d("hbc", "errorCode:" + errorCode
                    + ", errorDesc:" + errorDesc);
        }
    }

}
