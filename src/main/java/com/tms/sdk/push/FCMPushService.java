/*
 * Receives Firebase Cloud Messaging callbacks for the SDK. A new token is saved under
 * "registration_id" through DataKeyUtil. Each valid incoming message is first broadcast to an
 * optional interceptor receiver configured through TMSUtil. It is then relayed to PushReceiver as
 * a broadcast carrying the data map as JSON, but only when the configured sender id matches the
 * message sender. Sent and send-error callbacks are only logged.
 */
package com.tms.sdk.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONObject;

public class FCMPushService extends FirebaseMessagingService implements ITMSConsts {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        String message = null;
        // Only a non-empty token is stored; an empty or null one is just logged.
        if (!TextUtils.isEmpty(s)) {
            DataKeyUtil.setDBKey(getApplicationContext(), "registration_id", s);
            message = "onNewToken, registration ID = " + s;
        } else {
            message = "onNewToken() token is null";
        }
        CLog.i(message);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = null;
        // A null message or an empty sender is logged as a warning and dropped without any
        // broadcast.
        if (remoteMessage == null) {
            message = "remoteMessage is null";
        } else if (TextUtils.isEmpty(remoteMessage.getFrom())) {
            message = "remoteMessage.getFrom() is empty";
        } else {
            try {
                CLog.i("FCM OnMessageReceived From : " + remoteMessage.getFrom() + "\npayload : " + remoteMessage.getData());

                // Both calls share one try block, so an exception from the interceptor step also
                // skips the PushReceiver broadcast.
                sendEventToInterceptor(remoteMessage);
                sendNotification(remoteMessage);
             }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        CLog.w(message);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        String senderId = TMSUtil.getSenderId(this);
        String message;

        // Substring match: a stored sender id such as "111,222" accepts a message from "222".
        if (senderId.contains(remoteMessage.getFrom())) {
            // The broadcast is explicit to PushReceiver and is sent only when that receiver is
            // declared in the manifest; otherwise an error is logged.
            if (TMSUtil.isReceiverClassDeclared(getApplicationContext(), PushReceiver.class)) {
                final Intent intent = new Intent(getApplicationContext(), PushReceiver.class);
                intent.setAction("com.google.android.fcm.intent.RECEIVE");
                intent.addCategory(getApplication().getPackageName());
                // The whole data map is flattened to one JSON string extra; the message id travels
                // separately.
                intent.putExtra("org.mosquitto.android.mqtt.MSG", (new JSONObject(remoteMessage.getData())).toString());
                intent.putExtra("message_id", remoteMessage.getMessageId());
                sendBroadcast(intent);
                return;
            } else {
                message = "you must declare " + PushReceiver.class.getCanonicalName() + " on your AndroidManifest.xml first";
            }
        } else {
            message = "No Match SenderID from:" + remoteMessage.getFrom() + " set:" + senderId;
        }
        CLog.e(message);
    }

    private void sendEventToInterceptor(RemoteMessage paramRemoteMessage) {
        String exAction = TMSUtil.getInterceptorAction(getApplicationContext());
        String exClassName = TMSUtil.getInterceptorClassName(getApplicationContext());

        // With no interceptor class configured, nothing is sent.
        if (TextUtils.isEmpty(exClassName)) {
            return;
        }

        if (TMSUtil.isDeclaredInManifest(getApplicationContext(), exClassName)) {
            // The data map goes through JSON into a Bundle so each key arrives as its own extra.
            Bundle localBundle1 = TMSUtil.jsonToBundle(new JSONObject(paramRemoteMessage.getData()));

            Intent innerIntent = null;

            try {
                // If the class loads, the broadcast targets it explicitly with the configured
                // action; if not, the catch leaves innerIntent null and an implicit broadcast with
                // only the action is sent instead.
                Class<?> exClass = Class.forName(exClassName);
                innerIntent = new Intent(getApplicationContext(), exClass).putExtras(localBundle1);
                innerIntent.setAction(exAction);
            } catch (ClassNotFoundException e) {
                CLog.i("NotificationInterceptor is not set or cannot found (" + exClassName + ")");
            }

            if (innerIntent == null) {
                CLog.d("innerIntent == null");
                innerIntent = new Intent(exAction).putExtras(localBundle1);
            }

            // The RemoteMessage itself is also attached so the interceptor can read fields beyond
            // the data map.
            innerIntent.putExtra("remoteMessage", paramRemoteMessage);

            sendBroadcast(innerIntent);
        } else {
            CLog.w("you must declare " + exClassName + " on your AndroidManifest.xml first");
        }
    }

    @Override
    public void onMessageSent(String s) {
        CLog.i("onMessageSent() " + s);
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        CLog.i("onSendError() " + s + ", " + e.toString());
        super.onSendError(s, e);
    }
}
