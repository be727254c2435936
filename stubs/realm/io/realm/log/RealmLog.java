package io.realm.log;

import android.util.Log;

import java.util.Locale;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): Realm's log, written to logcat.
 */
public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, String.format(Locale.US, message, args));
    }
}
