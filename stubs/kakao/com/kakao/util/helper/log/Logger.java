// Stand-in for the Kakao SDK's logger: writes to the platform log.
package com.kakao.util.helper.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "KakaoSDK";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
