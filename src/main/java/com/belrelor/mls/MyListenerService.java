/*
 * Handles incoming FCM traffic for the Pririra launcher SDK. Each data message is first handled by
 * the push SDK base class, then repackaged as an Intent so LauncherLinker can decide whether the
 * message belongs to it. A token refresh re-initialises that SDK, but only when the consent value
 * read from PreferenceUtil equals HomeActivity.PRIRIRA_AGREE. A fresh LauncherLinker is built on
 * every callback and stored in mLauncherLinker, and a null there means construction failed and the
 * SDK step is skipped.
 */
package com.belrelor.mls;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.LauncherLinker;
import com.google.firebase.messaging.RemoteMessage;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.tms.sdk.push.FCMPushService;

import java.util.Map;

/**
 * Receives FCM messages through the push SDK base class first, then passes any message that
 * LauncherLinker recognises as its own to runPririraService.
 */
public class MyListenerService extends FCMPushService {
    private String mPririraUserID = "PRIRIRA_USER_ID";
    private SharedPreferences mPref = null;
    /**
     * Starts as PRIRIRA_NONE and is refreshed only in onNewToken; onMessageReceived does not
     * consult it.
     */
    private String mPririraAgree = HomeActivity.PRIRIRA_NONE;
    private LauncherLinker mLauncherLinker = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // If the constructor throws, mLauncherLinker stays null and the message is not forwarded,
        // although the base class has already handled it.
        try {
            mLauncherLinker = new LauncherLinker(getApplicationContext());
        } catch(Exception ex) {
            mLauncherLinker = null;
            ex.printStackTrace();
        }

        // Every data key/value pair is copied as a string extra onto an Intent with the C2DM
        // RECEIVE action, and this Intent is what isCloudMessageForFCC and runPririraService
        // receive.
        Intent tmpIntent = new Intent();
        tmpIntent.setAction("com.google.android.c2dm.intent.RECEIVE");

        Bundle extras = new Bundle();
        for(Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        tmpIntent.putExtras(extras);

        if(mLauncherLinker != null) {
            if(mLauncherLinker.isCloudMessageForFCC(tmpIntent)) {
                mLauncherLinker.runPririraService(tmpIntent);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        mPririraAgree = PreferenceUtil.getPririraAgree();

        // The SDK is initialised only when the stored consent equals PRIRIRA_AGREE. The fixed
        // mPririraUserID is passed, not the new token.
        if(mPririraAgree.equals(HomeActivity.PRIRIRA_AGREE)) {
            try {
                mLauncherLinker = new LauncherLinker(getApplicationContext());
                mLauncherLinker.initPririraSDK(mPririraUserID, PririraConstants.PRIRIRA_PRODUCTION_SERVER);
            } catch (Exception ex){
                mLauncherLinker = null;
                ex.printStackTrace();
            }
        }
    }
}
