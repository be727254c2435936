// Stand-in for the Kakao SDK's login session: no Kakao service is here, so opening signs the
// device's stand-in account in at once and closing signs it out; the session lives in memory.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Session {

    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private String accessToken;
    // The account's id stays the same across close and open, as a Kakao account would.
    private final long userId = new Random().nextInt(Integer.MAX_VALUE) + 1L;

    public static Session getCurrentSession() {
        return currentSession;
    }

    /**
     * Every callback added stays and hears each later open; null is ignored.
     */
    public synchronized void addCallback(ISessionCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /**
     * Reopens a session whose token is still held; returns false when there is none.
     */
    public boolean checkAndImplicitOpen() {
        if (!isOpened()) {
            return false;
        }
        notifyOpened();
        return true;
    }

    /**
     * The stand-in asks no app and no page: it issues a token and reports the session open.
     */
    public void open(AuthType authType, Activity activity) {
        synchronized (this) {
            accessToken = UUID.randomUUID().toString();
        }
        notifyOpened();
    }

    public synchronized void close() {
        accessToken = null;
    }

    public synchronized boolean isOpened() {
        return accessToken != null;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * No login screen is ever started, so no result is the session's to consume.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void notifyOpened() {
        List<ISessionCallback> listening;
        synchronized (this) {
            listening = new ArrayList<>(callbacks);
        }
        for (ISessionCallback callback : listening) {
            callback.onSessionOpened();
        }
    }
}
