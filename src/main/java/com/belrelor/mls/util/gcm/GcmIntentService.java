/*
 * A JobIntentService whose work handler returns at once, plus a private helper that turns a Push
 * into a notification. The helper builds a one-shot PendingIntent that opens SplashActivity with
 * the push's callUrl. It sets the title, text, default notification sound and an icon picked by
 * API level. On API 26 and above it registers the channel and its group, then posts the
 * notification under the push id.
 */
package com.belrelor.mls.util.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.CommonConstant;
import com.belrelor.mls.domain.entity.Push;
import com.belrelor.mls.presentation.activity.SplashActivity;

public class GcmIntentService extends JobIntentService implements CommonConstant  {

    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 142857;
    public static final String TAG = GcmIntentService.class.getName();

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        // The job ID stays fixed for every enqueue of this class and is distinct from the 121359
        // used by FcmJobIntentService.
        enqueueWork(context, GcmIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        return ;
    }

    /**
     *푸시 알림을 보여주는 Notification을 생성하여 보여줌.
     * @param push
     */
    private void sendNotification(Push push) {
        Intent intent = new Intent(this, SplashActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//기존 스택을 delete한다.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("callUrl", push.getCallUrl());

        // The push id is both this request code and the notification id below. Pushes with
        // different ids therefore stay separate, while a repeated id replaces the earlier
        // notification; FLAG_ONE_SHOT lets the PendingIntent fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, push.getId(),
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must match the channel created below, or the notification will not show
        // on API 26 and above.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "mls_default_channel")
                .setContentTitle(push.getTitle())
                .setContentText(push.getMessage())
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(contentIntent);

        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            NotificationChannelGroup group = new NotificationChannelGroup("mls_default_channel_group", "인생락서");
            notificationManager.createNotificationChannelGroup(group);

            CharSequence name = "인생락서";
            String description = "channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel that already exists under this id does not reset it, so running
            // this for every notification leaves the user's channel settings in place.
            NotificationChannel channel = new NotificationChannel("mls_default_channel", name, importance);
            channel.setDescription(description);
            channel.setGroup("mls_default_channel_group");

            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            // The values alternate off and on durations in milliseconds, starting with a wait: 100
            // off, 200 on, 100 off, 200 on.
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            // VISIBILITY_PRIVATE shows the notification on a secure lock screen with its contents
            // hidden.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(push.getId(), notificationBuilder.build());
    }

    /**
     * Get Icon for Notification Bar
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        // From Lollipop on, the builder also gets an accent color and a different drawable;
        // earlier releases get the app_ico_lifefun drawable and no color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(0x008000);
            return R.drawable.lg_noti_96x96_g;
        } else {
            return R.drawable.app_ico_lifefun;
        }
    }
}
