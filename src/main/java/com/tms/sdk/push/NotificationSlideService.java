/*
 * A foreground service that shows one expanded notification cycling through images listed in the
 * "img" field of the push contents. In onStartCommand, START loads and shows the first image and
 * then prefetches the rest into bitmapCache. PREV and NEXT move currentIndex with wrap-around and
 * redraw from the cache, while STOP or any other action ends the service. Each redraw in
 * showNotification rebuilds the custom view and wires its back, next and close buttons to
 * PendingIntents that restart this service with those actions and the same extras. On Android P a
 * configuration callback redraws when dark mode flips, and creation and destruction broadcast
 * badge updates to PushReceiver.
 */
package com.tms.sdk.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.R;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.RequestQueueManager;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.BitmapColors;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.NotificationBuilders;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.view.BitmapImageCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSlideService extends Service {

    /**
     * Position in imageUrls of the image on screen, kept within 0..size-1 by getPreviousIndex and
     * getNextIndex.
     */
    private int currentIndex;
    /**
     * Downloaded bitmaps keyed by URL; PREV and NEXT only show images found here.
     */
    private HashMap<String, Bitmap> bitmapCache;
    private List<String> imageUrls;
    private RequestQueue requestQueue;
    /**
     * Extras of the latest start intent, reused for every redraw and carrying the darkModeOn flag
     * that the configuration callback compares against.
     */
    private android.os.Bundle extras;
    /**
     * Read from EXTRA_KEY_HAS_THUMBNAIL on each start command and passed to every
     * NotificationBuilders call.
     */
    private boolean hasThumbnail = false;
    /**
     * Set only on Android P, where dark-mode changes are watched.
     */
    private ComponentCallbacks componentCallbacks;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        currentIndex = 0;
        imageUrls = new ArrayList<>();
        bitmapCache = new HashMap<>();

        // Broadcasts badge type 5 to PushReceiver when the service is created.
        sendBadgeUpdate();

        // A private queue for image downloads, started here and cancelled in onDestroy.
        requestQueue = RequestQueueManager.getInstance().newQueue(4);
        requestQueue.start();

        registerConfigCallbacks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CLog.d("NotificationSlideService onDestroy()");

        // Runs before extras is cleared below, so the broadcast carries the last message's extras.
        sendBadgeUpdateWithExtras();

        unregisterConfigCallbacks();

        if(imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }

        if(bitmapCache != null) {
            bitmapCache.clear();
            bitmapCache = null;
        }

        if(extras != null) {
            extras.clear();
            extras = null;
        }

        if(requestQueue != null) {
            // The filter accepts every request, so every pending image download is cancelled.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            requestQueue = null;
        }

        // Removes the foreground notification together with the foreground state.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent, an empty action, missing extras or an empty image list each stop the
        // service without showing anything.
        if(intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        hasThumbnail = intent.getBooleanExtra("EXTRA_KEY_HAS_THUMBNAIL", false);

        String action = intent.getAction();
        if(TextUtils.isEmpty(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }

        if(intent.getExtras() == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Each command replaces extras and rebuilds imageUrls from them; PREV and NEXT intents
        // carry the same extras their buttons were built with.
        extras = intent.getExtras();
        imageUrls = parseImageUrls(extras);

        if(imageUrls.size() == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }

        Bitmap bitmap;
        if(NotificationSlideService.ACTION_START.equals(action)) {
            currentIndex = 0;

            // From Android O a started foreground service has to call startForeground promptly, so
            // a foreground notification is posted before the first image arrives.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showForegroundNotification(extras);
            }

            final int imageIndex = 0;
            final String url = imageUrls.get(currentIndex);
            Bitmap cachedBitmap = getCachedBitmap(url);

            // On a cache miss the first image is fetched asynchronously and shown on arrival with
            // startForeground set, and then the remaining URLs are prefetched. A download error
            // stops the service.
            if(cachedBitmap == null) {
                ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapImageCache());
                imageLoader.get(url, new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CLog.e("onErrorResponse:" + APIManager.getInstance(getApplicationContext()).describeError(error));
                        stopSelf();
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley's ImageLoader can call onResponse immediately with a null bitmap
                        // before the download finishes, so only a real bitmap is cached and shown.
                        if (response == null) {
                            return;
                        }
                        if (response.getBitmap() == null) {
                            return;
                        }

                        Bitmap responseBitmap = response.getBitmap();
                        CLog.d("action_start image " + imageIndex + " is cashed " + url);
                        bitmapCache.put(url, responseBitmap);

                        final boolean isFirstPage = true;
                        showNotification(responseBitmap, isFirstPage, extras);
                        loadImages(imageUrls);
                    }
                });

                // Returns here because the listener shows the image, not the code below.
                return START_NOT_STICKY;
            } else {
                // The cached first image is shown right away as the foreground page.
                bitmap = bitmapCache.get(url);
            }
            showNotification(bitmap, true, extras);

        } else if(NotificationSlideService.ACTION_PREV.equals(action)) {
            // PREV steps back one place and wraps from 0 to the last index, so with 4 URLs
            // currentIndex 0 becomes 3.
            currentIndex = getPreviousIndex();
            String url = imageUrls.get(currentIndex);
            Bitmap cachedBitmap = getCachedBitmap(url);
            // When that image is not cached yet, the loop keeps stepping back until it reaches a
            // cached one. It shows that image and starts prefetching again; loadImages skips URLs
            // already cached.
            if(cachedBitmap == null) {
                do{
                    currentIndex = getPreviousIndex();
                     cachedBitmap = getCachedBitmap(imageUrls.get(currentIndex));
                } while(cachedBitmap == null);

                final boolean isFirstPage = false;
                showNotification(cachedBitmap, isFirstPage, extras);
                final List<String> reloadUrls = imageUrls;
                loadImages(reloadUrls);
                return START_NOT_STICKY;
            }

            bitmap = bitmapCache.get(url);
            showNotification(bitmap, false, extras);

        } else if(NotificationSlideService.ACTION_NEXT.equals(action)) {
            // NEXT steps forward and wraps to 0 past the end, so with 4 URLs index 3 becomes 0. An
            // uncached image is skipped the same way as for PREV.
            currentIndex = getNextIndex();
            String url = imageUrls.get(currentIndex);
            Bitmap cachedBitmap = getCachedBitmap(url);
            if(cachedBitmap == null) {
                do{
                    currentIndex = getNextIndex();
                    cachedBitmap = getCachedBitmap(imageUrls.get(currentIndex));
                } while(cachedBitmap == null);

                final boolean isFirstPage = false;
                showNotification(cachedBitmap, isFirstPage, extras);
                final List<String> reloadUrls = imageUrls;
                loadImages(reloadUrls);
                return START_NOT_STICKY;
            }

            bitmap = bitmapCache.get(url);
            showNotification(bitmap, false, extras);

        } else {
            // ACTION_STOP and any unknown action stop the service
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_NOT_STICKY;
    }

    /**
     * Returns null when the cache has been released by onDestroy or has no entry for the URL.
     */
    private Bitmap getCachedBitmap(String url) {
        Bitmap bitmap = null;
        if(bitmapCache == null) {
            return bitmap;
        }
        if(bitmapCache.containsKey(url)) {
            bitmap = bitmapCache.get(url);
        }
        return bitmap;
    }

    /**
     * Changes currentIndex in place as well as returning it.
     */
    private int getPreviousIndex() {
        currentIndex--;
        if(currentIndex < 0) {
            currentIndex = imageUrls.size()-1;
        }
        return currentIndex;
    }

    private int getNextIndex() {
        currentIndex++;
        if(currentIndex >= imageUrls.size()) {
            currentIndex = 0;
        }
        return currentIndex;
    }

    /**
     * Posts the builder's foreground notification under NOTIFICATION_ID, the same id every slide
     * redraw uses, so the slide notification later replaces it.
     */
    private void showForegroundNotification(Bundle extras) {
        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = NotificationBuilders.getInstance().buildForegroundNotification(context, extras, true, hasThumbnail);

        startForeground(NotificationSlideService.NOTIFICATION_ID, mBuilder.build());
        notificationManager.notify(NotificationSlideService.NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Only on Android P is the night layout chosen, by the dark-mode check; other versions always
     * use the default expanded layout.
     */
    private RemoteViews createRemoteViews() {

        // custom
        int layoutResId = R.layout.notification_slide_expanded;
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (NotificationBuilders.getInstance().isDarkMode(getApplicationContext())) {
                layoutResId = R.layout.notification_slide_expanded_night;
            }
        }

        return new RemoteViews(getPackageName(), layoutResId);
    }

    /**
     * Builds the notification for one slide. The style picks the builder: empty uses buildDefault,
     * "F" uses buildFlip, "Y" uses buildAlternate, and any other value uses the shorter
     * buildDefault overload. Colors are sampled from the bitmap when the message has a large icon,
     * otherwise they come from resolveIcon. The custom expanded view is then filled and its
     * buttons are wired.
     */
    private void showNotification(Bitmap bitmap, boolean startForeground, Bundle extras) {

        final Context context = getApplicationContext();
        PushMsg pushMsg = new PushMsg(extras);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;
        if(TextUtils.isEmpty(pushMsg.getStyle())) {
            mBuilder = NotificationBuilders.getInstance().buildDefault(context, extras, bitmap, true, hasThumbnail);
        }else if("F".equals(pushMsg.getStyle())){
            mBuilder = NotificationBuilders.getInstance().buildFlip(context, extras, bitmap, true, hasThumbnail);
        }else if("Y".equals(pushMsg.getStyle())){
            mBuilder = NotificationBuilders.getInstance().buildAlternate(context, extras, bitmap, true, hasThumbnail);
        }else{
            mBuilder = NotificationBuilders.getInstance().buildDefault(context, extras, bitmap, hasThumbnail);
        }

        // 뱃지 업데이트
        TMSUtil.isBadgeEnabled(context);
        int badgeCount = NotificationBuilders.getInstance().getBadgeCount(context);

        DateUtil.getNotificationWhenTime();
        Bitmap largeIcon = NotificationBuilders.getInstance().createLargeIcon(context, bitmap, hasThumbnail);
        final boolean hasLargeIcon = NotificationBuilders.getInstance().hasLargeIcon(pushMsg);
        BitmapColors mBitmapColor = null;
        int backgroundColor = 0;
        int accentColor = 0;
        int titleColor = 0;
        int bodyColor = 0;

        // With a large icon the accent color equals the background sampled from the image. Without
        // one only the background is set and the other colors stay 0.
        if(hasLargeIcon) {
            // 단색 color
            mBitmapColor = new BitmapColors(context, bitmap);
            backgroundColor = mBitmapColor.getBackgroundColor();
            titleColor = mBitmapColor.getTitleColor();
            bodyColor = mBitmapColor.getBodyColor();
            accentColor = backgroundColor;

        } else {
            backgroundColor = NotificationBuilders.getInstance().resolveIcon(context, hasLargeIcon);
        }

        RemoteViews remoteViews = createRemoteViews();

        // When large icons are enabled, the setting chooses between an icon made from the slide
        // image and the default icon; otherwise the earlier createLargeIcon result is kept.
        if(TMSUtil.isLargeIconEnabled(context)) {
            if(TMSUtil.isImageLargeIcon(context)) {
                largeIcon = NotificationBuilders.getInstance().createLargeIcon(context, bitmap, hasThumbnail);
            } else {
                largeIcon = NotificationBuilders.getInstance().getDefaultIcon(context);
            }
        }

        NotificationBuilders.getInstance().fillRemoteViews(context, remoteViews, pushMsg, badgeCount, largeIcon, hasLargeIcon, backgroundColor, accentColor, titleColor, bodyColor, true);
        NotificationBuilders.getInstance().bindViews(context, remoteViews);
        NotificationBuilders.getInstance().setBitmap(context, remoteViews, bitmap);

        // prev button
        Intent prevIntent = new Intent(context, NotificationSlideService.class);
        // Each button gets its own action and request code (1, 2, 3); FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing PendingIntent on every redraw.
        prevIntent.setAction(NotificationSlideService.ACTION_PREV);
        prevIntent.putExtras(extras);
        PendingIntent pendingPrevIntent = PendingIntent.getService(context, 1, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_relativelayout_back, pendingPrevIntent);

        //  next button
        Intent nextIntent = new Intent(context, NotificationSlideService.class);
        nextIntent.setAction(NotificationSlideService.ACTION_NEXT);
        nextIntent.putExtras(extras);
        PendingIntent pendingNextIntent = PendingIntent.getService(context, 2, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_imageview_next, pendingNextIntent);

        //  close button
        Intent closeIntent = new Intent(context, NotificationSlideService.class);
        closeIntent.setAction(NotificationSlideService.ACTION_STOP);
        closeIntent.putExtras(extras);
        PendingIntent pendingCloseIntent = PendingIntent.getService(context, 3, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_relativelayout_close, pendingCloseIntent);

        mBuilder.setCustomBigContentView(remoteViews);

        // Only the START path passes true; PREV, NEXT and dark-mode refreshes just call notify.
        if(startForeground) {
            startForeground(NOTIFICATION_ID, mBuilder.build());
        }

        // Top 노티로 보이지 않도록 처리
        mBuilder.setOnlyAlertOnce(true);

        // darkMode 설정
        extras.putBoolean("darkModeOn", NotificationBuilders.getInstance().isDarkMode(context));
        // The dark-mode state at draw time is stored in the extras so the configuration callback
        // can tell whether a redraw is needed.
        this.extras = extras;

        // 노티 업데이트
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Fills the shared imageUrls list from the "img" value of the contents JSON, skipping empty
     * entries, so {"img":["a","","b"]} yields [a, b]. A parse error is logged and any URLs added
     * before it are kept.
     */
    private List<String> parseImageUrls(Bundle extras) {
        // Clears the list first, so empty contents leave it empty and the caller then stops the
        // service.
        imageUrls.clear();
        String contents = new PushMsg(extras).contents;
        if(TextUtils.isEmpty(contents)) {
            return imageUrls;
        }

        try {
            JSONObject jsonObject = new JSONObject(contents);
            String images = jsonObject.getString("img");
            if(TextUtils.isEmpty(images)) {
                return imageUrls;
            }

            JSONArray imagesArray = new JSONArray(images);
            for(int i=0;i<imagesArray.length();i++) {
                 String url = imagesArray.getString(i);
                 if(!TextUtils.isEmpty(url)) {
                     imageUrls.add(imagesArray.getString(i));
                 }
            }

        } catch (JSONException e) {
            CLog.e("parsed error : " + e.toString());
        }

        return imageUrls;
    }

    /**
     * Starts a download for each URL that is not cached yet. Results only go into bitmapCache, so
     * they appear the next time prev or next is pressed; errors are only logged.
     */
    private void loadImages(final List<String> reloadUrls) {
        for(int i=0;i<reloadUrls.size();i++) {
            final int imageIndex = i;
            final String url = reloadUrls.get(i);
            if(TextUtils.isEmpty(url) || bitmapCache.containsKey(url)) {
                continue;
            }

            ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapImageCache());
            imageLoader.get(url, new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                     CLog.e("onErrorResponse:" + APIManager.getInstance(getApplicationContext()).describeError(error));
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response == null) {
                        return;
                    }
                    if (response.getBitmap() == null) {
                        return;
                    }

                    Bitmap responseBitmap = response.getBitmap();
                    CLog.d("requestImageList() image " + imageIndex + " loading is complete " + url);
                    bitmapCache.put(url, responseBitmap);
                }
            });
        }
    }

    private void sendBadgeUpdateWithExtras() {
        // Badge type 1 goes to PushReceiver together with the message extras.
        Intent badgeIntent = new Intent(getApplicationContext(), PushReceiver.class);
        badgeIntent.setAction("pushreceiver.badge.action");
        badgeIntent.putExtra("pushreceiver.badge.type", 1);
        badgeIntent.putExtras(extras);
        sendBroadcast(badgeIntent);
    }

    private void sendBadgeUpdate() {
        Intent badgeIntent = new Intent(getApplicationContext(), PushReceiver.class);
        badgeIntent.setAction("pushreceiver.badge.action");
        badgeIntent.putExtra("pushreceiver.badge.type", 5);
        sendBroadcast(badgeIntent);
    }

    /**
     * Registers a configuration listener only on Android P, matching the version where
     * createRemoteViews chooses the layout by dark mode.
     */
    private void registerConfigCallbacks() {
        if(android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            componentCallbacks = createComponentCallbacks();
            registerComponentCallbacks(componentCallbacks);
        }
    }

    private void unregisterConfigCallbacks() {
        if(android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Exceptions from unregistering are swallowed.
            try {
                if(componentCallbacks != null) {
                    unregisterComponentCallbacks(componentCallbacks);
                    componentCallbacks = null;
                }
            }catch(Exception e){
            }
        }
    }

    private ComponentCallbacks createComponentCallbacks() {
        ComponentCallbacks mComponentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Redraws only when the list, the current URL, its cached bitmap and the extras
                // all exist and the dark-mode state differs from the one stored at the last draw.
                if (imageUrls == null) {
                    return;
                }

                String url = imageUrls.get(currentIndex);
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                Bitmap bitmap = getCachedBitmap(url);
                if (bitmap == null) {
                    return;
                }

                if(extras == null){
                    return;
                }
                boolean darkModeOn = extras.getBoolean("darkModeOn");
                if(NotificationBuilders.getInstance().isDarkMode(getApplicationContext()) == darkModeOn){
                    return;
                }

                CLog.d("refresh notification for darkMode");

                final boolean startForeground = false;
                showNotification(bitmap, startForeground, extras);
            }

            @Override
            public void onLowMemory() {
            }
        };

        return mComponentCallbacks;
    }


    /**
     * Action strings are shared by onStartCommand and the button PendingIntents, and
     * NOTIFICATION_ID is shared by the foreground and slide notifications.
     */
    private static final String ACTION_START = "NotificationSlideService.ACTION_START";
    private static final String ACTION_PREV =  "NotificationSlideService.ACTION_PREV";
    private static final String ACTION_NEXT =  "NotificationSlideService.ACTION_NEXT";
    private static final String ACTION_STOP =  "NotificationSlideService.ACTION_STOP";
    private static final int NOTIFICATION_ID = 235;
}
