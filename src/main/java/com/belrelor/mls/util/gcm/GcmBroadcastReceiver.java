/*
 * Routes an incoming cloud message. If the Pririra launcher library recognizes the message, it is
 * forwarded to FCCIntentService and processing stops. Any exception while building, checking or
 * forwarding it also ends the call.
 */
package com.belrelor.mls.util.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririra.launcher.FCCIntentService;
import com.pririra.launcher.LauncherLinker;

import java.util.Iterator;
import java.util.Set;

public class GcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 수신된 메시지가 Pririra Push인 경우
        try {
            Intent FCCIntent = new Intent(context, FCCIntentService.class);
            // The copy carries the original extras under the standard receive action, so the
            // library can check it as it would a cloud message.
            FCCIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
            FCCIntent.putExtras(intent.getExtras());

            LauncherLinker linker = new LauncherLinker(context);
            if (linker.isCloudMessageForFCC(FCCIntent)) {
                linker.runPririraService(FCCIntent);
                return;
            }
        } catch (Exception e) {
            return;
        }

        // Only reached for messages the library does not claim; the scan stops at the first extras
        // value equal to "RST_FULL".
        Bundle extras = intent.getExtras();
        Set<String> keys = extras.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            if("RST_FULL".equals(extras.get(key))) {
                return;
            }
        }
    }
}
