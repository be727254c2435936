/*
 * A broadcast receiver meant to be subclassed: onReceive only stores the context and intent, and
 * the getters then rebuild a PushMsg from the intent extras or read the "remoteMessage"
 * parcelable. Subclasses must call super.onReceive first, because the getters log an error and
 * return null while either stored value is missing.
 */
package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;

/**
 * 알림 수신동작을 처리할 수 있습니다.
 */
public class NotificationInterceptor extends BroadcastReceiver {

    private Context context;
    private Intent intent;

    public PushMsg getPushMsg() {
        if(context == null || intent == null)  {
            CLog.e("[NotificationInterceptor] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }
        return new PushMsg(intent.getExtras());
    }

    public RemoteMessage getRemoteMessage() {
        if(context == null || intent == null)  {
            CLog.e("[NotificationInterceptor] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }

        // A failed read is logged and null is returned, the same result as when the extra is
        // absent.
        RemoteMessage remoteMessage = null;
        try {
            remoteMessage = intent.getParcelableExtra("remoteMessage");
        } catch (Exception e) {
            CLog.e(e.toString());
        }

        return remoteMessage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
