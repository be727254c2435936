/*
 * Entry point for incoming pushes. It drops any push whose extras hold the value "RST_FULL" under
 * any key. Otherwise it passes the intent to a background handler chosen by API level.
 */
package com.belrelor.mls.util.fcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Iterator;
import java.util.Set;

public class FcmNotificationReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Full Refresh Push 수신 시 무시한다.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                // Compares each value, not each key, so "RST_FULL" matches under whatever key it
                // arrives; null extras skip the scan entirely.
                if("RST_FULL".equals(extras.get(key))) {
                    return;
                }
            }
        }

        // From API 26 background service starts are restricted, so work is enqueued to the
        // JobIntentService. Older releases use startWakefulService, which holds a wake lock while
        // FcmIntentService runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setComponent(new ComponentName(context.getPackageName(), FcmJobIntentService.class.getName()));
            FcmJobIntentService.enqueueWork(context, intent);
        } else {
            startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(), FcmIntentService.class.getName())));
        }
    }
}
