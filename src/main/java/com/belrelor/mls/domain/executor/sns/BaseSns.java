/*
 * Shared base for the social login providers. It holds the activity weakly, along with a provider
 * type string and a listener, and turns each provider's results into Callback calls tagged with
 * that type. Subclasses implement login and logout and report outcomes through the protected
 * onLogin and onLogout helpers. handleActivityResult defaults to not consuming a result, and
 * setSocialType and setCallback return this so they can be chained after construction.
 */
package com.belrelor.mls.domain.executor.sns;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

abstract class BaseSns {

    /**
     * Held weakly so a provider does not keep a finished activity alive; getActivity returns null
     * once the activity has been collected.
     */
    private WeakReference<Activity> refActivity;
    private String socialType;
    private Callback callback;

    BaseSns(Activity activity) {
        this.refActivity = new WeakReference<>(activity);
    }

    BaseSns setSocialType(String socialType) {
        this.socialType = socialType;
        return this;
    }

    BaseSns setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    protected Activity getActivity() {
        return refActivity.get();
    }

    protected void onLoginSuccess(String openId) {
        // With no callback set, results are dropped silently; the same holds for the three helpers
        // below.
        if (callback != null) {
            callback.onLoginSuccess(socialType, openId);
        }
    }

    protected void onLoginFail(String msg) {
        if (callback != null) {
            callback.onLoginFail(socialType, msg);
        }
    }

    protected void onLogoutSuccess() {
        if (callback != null) {
            callback.onLogoutSuccess(socialType);
        }
    }

    protected void onLogoutFail(String msg) {
        if (callback != null) {
            callback.onLogoutFail(socialType, msg);
        }
    }

    abstract void login();

    abstract void logout();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

}
