/*
 * Completion handler for the Naver OAuth flow. On success it reads the stored access token and
 * token type, calls the Naver profile endpoint and parses the JSON response for the user's id. On
 * failure it reports the SDK's last error description instead. Either outcome goes to the
 * OnResultListener given at construction, and a null listener silently discards it.
 */
package com.belrelor.mls.domain.executor.sns;

import android.content.Context;

import com.android.volley.Response;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

import org.json.JSONObject;

class SnsNaverOAuthLoginHandler
        extends OAuthLoginHandler {

    private Context context;
    private OnResultListener onResultListener;

    SnsNaverOAuthLoginHandler(Context context, OnResultListener onResultListener) {
        this.context = context;
        this.onResultListener = onResultListener;
    }

    @Override
    public void run(boolean success) {
        OAuthLogin instance = OAuthLogin.getInstance();

        if (success) {

            String accessToken  = instance.getAccessToken(context);
            instance.getRefreshToken(context);
            instance.getExpiresAt(context);
            String tokenType    = instance.getTokenType(context);
            
            // The Authorization header is the token type, a space, then the access token.
            NetworkUtil.getRequest("https://openapi.naver.com/v1/nid/me")
                    .addHeader("Authorization", tokenType + " " + accessToken)
                    .withListener(new Response.Listener<String>() {
                        
                        @Override
                        public void onResponse(String response) {
                            LogMLS.d("hbc", "response :" + response);
                            
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String resultCode = jsonObject.getString("resultcode");
                                // Only result code 00 counts as success, and the id is taken from
                                // the nested response object. Any other code is reported as a
                                // failure naming it, for example a code of 01 gives the message
                                // resultcode : 01.
                                if ("00".equals(resultCode)) {
                                    JSONObject resp = jsonObject.getJSONObject("response");
                                    String openId = resp.getString("id");

                                    if (onResultListener != null) {
                                        onResultListener.onOAuthLoginSuccess(openId);
                                    }
                                } else {
                                    if (onResultListener != null) {
                                        onResultListener.onOAuthLoginFail("resultcode : " + resultCode);
                                    }
                                }
                            } catch (Exception e) {
                                // Malformed JSON or a missing resultcode, response or id key ends
                                // here, and the exception message becomes the failure message.
                                if (onResultListener != null) {
                                    onResultListener.onOAuthLoginFail(e.getMessage());
                                }
                            }
                        }
                    })
                    .execute();

        } else {
            instance.getLastErrorCode(context).getCode();
            // The failure message is the SDK's last error description.
            String errorDesc = instance.getLastErrorDesc(context);

            if (onResultListener != null) {
                onResultListener.onOAuthLoginFail(errorDesc);
            }
        }
    }

    /**
     * Implemented by SnsNaver, which passes both results on to its base callbacks.
     */
    interface OnResultListener {

        void onOAuthLoginSuccess(String openId);

        void onOAuthLoginFail(String msg);
    }
}
