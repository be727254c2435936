/*
 * Entry point for social login. It builds one provider per key K, N, F and S from a single
 * activity, routes login and logout by key, and forwards every provider result to one outer
 * Callback. It registers itself as each provider's callback, so results pass through it before
 * reaching the listener set with setCallback. The hosting activity must forward its activity
 * results to handleActivityResult for the providers that depend on them.
 */
package com.belrelor.mls.domain.executor.sns;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class SnsDelegator
        implements Callback {

    private Map<String, BaseSns> snsMap = new HashMap<>();

    private Callback callback;
    
    public SnsDelegator(Activity activity) {
        snsMap.put("K", new SnsKakao(activity).setSocialType("K").setCallback(this));
        snsMap.put("N", new SnsNaver(activity).setSocialType("N").setCallback(this));
        snsMap.put("F", new SnsFacebook(activity).setSocialType("F").setCallback(this));
        snsMap.put("S", new SnsBelrelor(activity).setSocialType("S").setCallback(this));
    }

    /**
     * Returns false for an unknown or null key without starting anything; true means the provider
     * was started, not that login succeeded.
     */
    public boolean login(String socialType) {
        BaseSns sns = snsMap.get(socialType);
        if (sns == null) {
            return false;
        }

        sns.login();
        return true;
    }

    public boolean logout(String socialType) {
        BaseSns sns = snsMap.get(socialType);
        if (sns == null) {
            return false;
        }

        sns.logout();
        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(String socialType, String openId) {
        // Results that arrive before setCallback is called are dropped; the same holds for the
        // three forwards below.
        if (callback != null) {
            callback.onLoginSuccess(socialType, openId);
        }
    }

    @Override
    public void onLoginFail(String socialType, String msg) {
        if (callback != null) {
            callback.onLoginFail(socialType, msg);
        }
    }

    @Override
    public void onLogoutSuccess(String socialType) {
        if (callback != null) {
            callback.onLogoutSuccess(socialType);
        }
    }

    @Override
    public void onLogoutFail(String socialType, String msg) {
        if (callback != null) {
            callback.onLogoutFail(socialType, msg);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Stops at the first provider that reports the result consumed. HashMap iteration order is
        // unspecified, so no provider is guaranteed to be asked first.
        for (BaseSns sns : snsMap.values()) {
            if (sns.handleActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }

        return false;
    }
}
