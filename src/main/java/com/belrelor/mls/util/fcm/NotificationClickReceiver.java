/*
 * Handles a tap on an SDK notification. The parent receiver runs first; then the link from
 * getAppLink is opened with an ACTION_VIEW intent in a new task, and any failure there is caught
 * and printed.
 */
package com.belrelor.mls.util.fcm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tms.sdk.push.NotificationReceiver;

public class NotificationClickReceiver extends NotificationReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        try {
            String appLink = getAppLink();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
