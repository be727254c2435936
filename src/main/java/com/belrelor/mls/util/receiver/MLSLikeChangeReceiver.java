/*
 * Forwards the extras bundle of each received broadcast to every listener in a static set, so a
 * listener registered once through addListner hears broadcasts delivered to any instance of this
 * receiver. Intents that carry no extras are dropped without calling anyone.
 */
package com.belrelor.mls.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;

public class MLSLikeChangeReceiver extends BroadcastReceiver {

    /**
     * Static and shared by all instances; being a set, adding the same listener twice keeps a
     * single entry, so it is called once per broadcast.
     */
    static HashSet<MLSLikeChangedListener> listeners = new HashSet<>();

    public static void addListner(MLSLikeChangedListener listner) {
        listeners.add(listner);
    }

    public static void removeListner(MLSLikeChangedListener listner) {
        listeners.remove(listner);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if ( extras != null ) {
            for (MLSLikeChangedListener listener : listeners) {
                listener.didChangedLikeInfo(extras);
            }
        }
    }

    public interface MLSLikeChangedListener {
        void didChangedLikeInfo(Bundle bundle);
    }
}
