/*
 * Facebook login provider built on LoginManager. The constructor registers this object with a new
 * CallbackManager, and login starts a read-permission request for public_profile. The SDK's answer
 * arrives through onSuccess, onCancel or onError after handleActivityResult passes the activity
 * result on. On success, a Graph me request fetches the user's id, which becomes the openId
 * reported to the callback. Logout clears the SDK login and reports success immediately.
 */
package com.belrelor.mls.domain.executor.sns;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.Arrays;

import org.json.JSONObject;

class SnsFacebook extends BaseSns
        implements FacebookCallback<LoginResult> {

    private static final String TAG = SnsFacebook.class.getSimpleName();

    private CallbackManager callbackManager;

    SnsFacebook(Activity activity) {
        super(activity);

        this.callbackManager = CallbackManager.Factory.create();
        // The same CallbackManager must receive the activity result in handleActivityResult, or
        // none of the three result methods below are reached.
        LoginManager.getInstance().registerCallback(this.callbackManager, this);
    }

    @Override
    void login() {
        LogMLS.d(TAG, "login");

        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile"));
    }

    @Override
    void logout() {
        LogMLS.d(TAG, "logout");

        LoginManager.getInstance().logOut();
        onLogoutSuccess();
    }

    @Override
    boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose request code equals the SDK's request-code offset are handed to the
        // CallbackManager; anything else is left for the other providers.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            return callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        return false;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // A null object or a missing id key throws here and is reported as a login
                    // failure carrying the exception message.
                    String id = object.getString("id");

                    onLoginSuccess(id);
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoginFail(e.getMessage());
                }
            }
        });

        Bundle params = new Bundle();
        // Requests id, name and email, though only id is read in the handler above.
        params.putString("fields", "id,name,email");
        request.setParameters(params);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Cancellation is reported as a failure with the fixed message canceled.
        onLoginFail("canceled");
    }

    @Override
    public void onError(FacebookException e) {
        onLoginFail(e.getMessage());
    }
}
