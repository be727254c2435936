/*
 * Runs a Facebook login and turns its result into a stored account key for the app. The
 * constructor registers a callback on the shared LoginManager, and startLogin opens the login
 * flow. The hosting activity must pass its activity results to the CallbackManager returned by
 * getFacebookCallbackManager, because that is how the SDK delivers the LoginResult to the
 * callback. On success the token is kept, and a Graph "me" request fetches the id and email. These
 * are written to PreferenceUtil and UserModel before the listener is told. Login errors and
 * profile read errors both reach the listener as OnRequestFail with code 0.
 */
package com.belrelor.mls.domain.model.sns;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookOauthLoginHandler {
    public static final String TAG = FacebookOauthLoginHandler.class.getName();

    private int mRequestCode;
    private CallbackManager mCallbackManager;
    private OnResponseListener mListener;
    private Activity mActivity;
    /**
     * Set by the login callback before getFacebookLoginInfo reads it; it stays null until a login
     * succeeds.
     */
    private AccessToken mAccessToken;

    public FacebookOauthLoginHandler(Activity activity, int requestCode, OnResponseListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
        mActivity = activity;
        mCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                LogMLS.d("hbc", " facebook register callback success");
                // the token itself is never written to the log
                LogMLS.d("hbc", " hasToken : " + (result.getAccessToken().getToken() != null));
                LogMLS.d("hbc", " getUserId : " + result.getAccessToken().getUserId());
                mAccessToken = result.getAccessToken();
                getFacebookLoginInfo();
            }

            @Override
            public void onCancel() {
                // A cancel is only logged; the listener receives neither success nor failure.
                Log.e(TAG, "facebook login cancel ");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e(TAG, "facebook login error ", exception);
                mListener.OnRequestFail(mRequestCode, 0);
            }
        });
    }

    public void startLogin() {
        // Logging out first drops any cached session, so a previous login is not reused and the
        // token comes from this login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }

    public CallbackManager getFacebookCallbackManager() {
        return mCallbackManager;
    }

    // 사용자 정보 요청
    private void getFacebookLoginInfo() {
        GraphRequest request = GraphRequest.newMeRequest(mAccessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                LogMLS.d(TAG, "facebook onSuccess");
                try {
                    String id = object.getString("id");
                    String effectiveEmail =  "";
                    String domain = "";
                    // Only public_profile is requested, so the email field can be absent or null;
                    // the user part and domain then stay empty strings.
                    if(!object.isNull("email")) {

                        LogMLS.d("hbc", "email " + object.getString("email"));
                        final String email = object.getString("email");
                        effectiveEmail = email.split("@")[0];
                        domain = email.split("@")[1];
                    }
                    // The key and channel "F" are stored before the listener runs, so the listener
                    // can read them from preferences or UserModel.
                    PreferenceUtil.setSnsKey(id);
                    PreferenceUtil.setSnsChannel("F");

                    UserModel.getInstance().setSnsKey(id);
                    UserModel.getInstance().setSnsChannel("F");
                    UserModel.getInstance().setEmail(effectiveEmail);
                    UserModel.getInstance().setDomain(domain);
                    mListener.OnRequestSuccess(mRequestCode);

                } catch (Exception e) {
                    e.printStackTrace();
                    mListener.OnRequestFail(mRequestCode, 0); // OAuth 에러
                }
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
