// Stand-in for Igaworks AdBrix analytics: no analytics server is here, so events are only kept
// in memory, in order, and logged.
package com.igaworks.v2.core;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdBrixRm {

    private static final String TAG = "AdBrixRm";
    private static final List<String> events = new ArrayList<>();

    public static void event(String eventName) {
        record(eventName);
    }

    /** Records the deep link the activity was opened with, if its intent carries one. */
    public static void deeplinkEvent(Activity activity) {
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        if (data != null) {
            record("deeplink " + data);
        }
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    private static synchronized void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }
}
