/*
 * Configures and starts the TMS push SDK. It passes the Firebase sender ID, server URL and app
 * key, and sets stackable, grouped notifications with no popup activity. It also enables badges on
 * the status bar and launcher icon, and registers NotificationClickReceiver for the "click"
 * action. init assigns a new server URL before building, so the URL from the field initializer is
 * never passed to the SDK here.
 */
package com.belrelor.mls.util;

import android.content.Context;

import com.belrelor.mls.util.fcm.NotificationClickReceiver;
import com.tms.sdk.TMS;
import com.tms.sdk.common.util.BadgeConfig;
import com.tms.sdk.common.util.NotificationConfig;

public class MlsPMSUtil {
    private static String PMS_SERVER_URL = "http://203.0.113.10:11001/msg-api/";
    private static String PMS_SERVER_APPKEY = "YOUR_PMS_SERVER_APP_KEY";
    private static String SENDER_ID = "YOUR_FIREBASE_SENDER_ID";
    private static String mPririraUserID = "pms_user";

    private static final String TAG = "MlsPMSUtil";

    public static void init(Context context, String userEmail) {

        // Reassigned on every call, so every build uses this URL.
        PMS_SERVER_URL = "https://push-server.example/msg-api/";

        TMS.Builder builder = new TMS.Builder()
                .setFirebaseSenderId(SENDER_ID)
                .setServerUrl(PMS_SERVER_URL)
                .setServerAppKey(PMS_SERVER_APPKEY)
                .setDebugEnabled(true)
                .setNotificationConfig(new NotificationConfig.Builder()
                        .setStackable(true)
                        .setGroupable(true)
                        .setShowPopupActivity(false)
                        .setClickListener("click", NotificationClickReceiver.class)
                        .create()
                )
                .setBadgeConfig(new BadgeConfig.Builder()
                        .setNotificationBadgeEnabled(true) // 모바일 상태바
                        .setLauncherBadgeEnabled(true)     // 모바일 런처아이콘
                        .create()
                );

        // The configuration reaches the SDK only when build is called with the context.
        builder.build(context);
    }

}
