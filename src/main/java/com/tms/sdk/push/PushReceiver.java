/*
 * Receives broadcasts that either adjust the launcher badge and the group summary, or carry a push
 * message that becomes a tray notification, a popup and a stored record. For a message, onReceive
 * merges the MQTT JSON payload into the intent extras. handlePushMessage then filters it by
 * validity, duplicates, the noti flag and do-not-disturb time. loadNotificationImage and then
 * loadThumbnail fetch optional images before dispatchNotification chooses a service or a built
 * notification. Image results pass between these steps through hasLargeIcon, hasThumbnail and the
 * static largeIcon, which onReceive resets first. The badge count is stored under
 * pref_badge_count, and only setBadgeCount writes it.
 */
package com.tms.sdk.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.RequestQueueManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.DeviceInfoUtil;
import com.tms.sdk.common.util.NotificationBuilders;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.database.MsgDatabase;
import com.tms.sdk.push.mqtt.RestartReceiver;
import com.tms.sdk.view.BitmapImageCache;

import java.lang.reflect.Field;
import java.util.Date;

import org.json.JSONObject;

/**
 * Implements ITMSConsts, so its constants are available here without qualification.
 */
public class PushReceiver extends BroadcastReceiver implements ITMSConsts {
	
	/** LargeIcon */
	private static Bitmap largeIcon;

	/**
	 * Created anew in each onReceive; the badge helpers read it, so they only work once onReceive
	 * has assigned it.
	 */
	private Prefs prefs;
	/**
	 * Assigned by acquireWakeLock and released by releaseWakeLockTask once its 30 second timer
	 * fires.
	 */
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * Posts the delayed wake-lock release.
	 */
	private final Handler handler = new Handler();

	/**
	 * Set by the image listener when a large icon bitmap arrives; read by the builders to choose a
	 * layout.
	 */
	private boolean hasLargeIcon = false;
	/**
	 * Set by the thumbnail listener; passed to the builders and to the animated and slide
	 * services.
	 */
	private boolean hasThumbnail = false; 
	
	/**
	 * TMS PushReceiver onReceive().
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent with no action is dropped before prefs is created.
		if (TextUtils.isEmpty(intent.getAction())) {
			CLog.w("action is empty");
			return;
		}

		// Registration broadcasts carry no message and are ignored.
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			return;
		}

		CLog.i("onReceive() -> " + intent.toString());
		prefs = new Prefs(context);

		// Reset before any branch, including the REFRESH path, so each build starts without
		// images.
		largeIcon = null;
		hasLargeIcon = false;
		hasThumbnail = false;

		// Badge control broadcast; the type extra defaults to 0, which reaches the default branch
		// and does nothing.
		if (intent.getAction().equals("pushreceiver.badge.action")) {
			int badgeType = intent.getIntExtra("pushreceiver.badge.type", 0);
			switch (badgeType) {
			// increase badge
			case 5: {
				// Type 5: adds one to the badge and rebuilds the group summary; -1 means no
				// specific notification id.
				incrementBadge(context);

				Intent pushIntent = intent;
				Bundle b = pushIntent.getExtras();

				refreshGroupSummary(context, false, b);

				break;
			}
			// decrease badge
			case 1: {
				// Type 1 is throttled. The window starts at the first decrement, and later
				// decrements inside it do not move it. If more than 41 decrements land within 5000
				// ms of that start, the badge is cleared instead and the window restarts.
				final long prevTime = prefs.getLong("pushreceiver.badge.type.time");
				long now = new Date().getTime();
				int countInTime = prefs.getInt("pushreceiver.badge.update.countInTime");

				// A stored time of 0 means no window has started yet. The first call opens one
				// with count 1 and decrements.
				if (prevTime == 0) {
					prefs.putLong("pushreceiver.badge.type.time", now);
					countInTime++;

					prefs.putInt("pushreceiver.badge.update.countInTime", countInTime);

					decrementBadge(context);
				} else {
					long different = now - prevTime;
					
					// Example: call 1 stores time T with count 1. Calls 2 through 41 inside T+5000
					// read counts 1 to 40, decrement, and raise the count to 41. Call 42 reads 41,
					// which exceeds 40, so the badge resets to 0, and the time and count restart.
					if (different < 5000) {
						// too many updates within 5 seconds: clear everything
						if (countInTime <= 40) {
							decrementBadge(context);
							countInTime++;

							prefs.putInt("pushreceiver.badge.update.countInTime", countInTime);
						} else {
							clearNotifications(context, false);

							prefs.putLong("pushreceiver.badge.type.time", now);
							prefs.putInt("pushreceiver.badge.update.countInTime", 0);
						}
					} else {
						// Outside the window the call decrements normally and starts a new window
						// with count 0.
						decrementBadge(context);

						prefs.putLong("pushreceiver.badge.type.time", now);
						prefs.putInt("pushreceiver.badge.update.countInTime", 0);
					}
				}

				Intent pushIntent = intent;
				Bundle b = pushIntent.getExtras();

				// The summary is rebuilt so its count and lines match the notifications still
				// showing.
				refreshGroupSummary(context, true, b);

				break;
			}
			// clear notifications and badge
			case 4: {
				// Type 4: tray notifications are cancelled only when the extra is true; the badge
				// is reset either way.
				boolean cancelAll = intent.getBooleanExtra("pushreceiver.badge.extra", false);
				clearNotifications(context, cancelAll);
				break;
			}
			// set badge count
			case 3: {
				// Type 3: sets an explicit count; on Android 8.0 and higher setBadgeCount replaces
				// any count with 0.
				int badgeCount = intent.getIntExtra("pushreceiver.badge.extra", 0);
				setBadgeCount(context, badgeCount);
				break;
			}
			// notification clicked
			case 2: {
				// Type 2, a notification click: forwards the extras to the configured click
				// receiver first.
				sendClickEvent(context, intent.getExtras());

				String category = intent.getStringExtra("com.tms.sdk.push");
				// Messages routed to the animated or slide service carry this key (see
				// dispatchNotification), so their clicks do not decrement the badge.
				if (TextUtils.isEmpty(category)) {
					decrementBadge(context);
				}

				Intent pushIntent = intent;
				Bundle b = pushIntent.getExtras();

				refreshGroupSummary(context, true, b);

				break;
			}
			default:
				return;
			}
			
			return;
		} else if ("com.tms.sdk.push.REFRESH".equals(intent.getAction())) {
			// REFRESH rebuilds the notification for a valid message. It skips the duplicate check,
			// popup, wake lock and database insert, and showNotification skips the summary for
			// this action.
			if (isValidMessage(intent.getExtras())) {
				loadNotificationImage(context, intent);
			}
			return;
		} else {
			try {
				// The MQTT payload is JSON; its fields become intent extras. A parse failure drops
				// the broadcast.
				String message = intent.getStringExtra("org.mosquitto.android.mqtt.MSG");
				CLog.i("onReceive() message : " + message);

				JSONObject jsonObj = new JSONObject(message);
				intent.putExtras(TMSUtil.jsonToBundle(jsonObj));
			} catch (Exception e) {
				CLog.e(e.toString());
				return;
			}
		}

		handlePushMessage(context, intent);
	}

	/**
	 * Handle incoming Push.
	 *
	 * @param context
	 * @param intent
	 */
	private void handlePushMessage(Context context, Intent intent) {
		// getExtras returns a copy, so the resolved id is written to both the copy and the intent.
		// Later steps re-read intent.getExtras() and must see it.
		Bundle extras = intent.getExtras();
		int notificationId = resolveNotificationId(extras);
		extras.putInt("notificationId", notificationId);
		intent.putExtra("notificationId", notificationId);
		
		PushMsg pushMsg = new PushMsg(extras);
		CLog.d("onPushMessage pushMsg : " + pushMsg);

		// The category broadcast goes out before validation, so even messages that fail the checks
		// below reach it.
		sendCategoryBroadcast(context, extras);

		// A message missing msgId, notiTitle, notiMsg or msgType is not shown. When both MQTT
		// flags are Y it triggers a forced MQTT restart instead.
		if (!isValidMessage(extras)) {
			CLog.i("msgId or notiTitle or notiMsg or msgType is null");

			if ("Y".equals(TMSUtil.getMqttFlag(context)) && "Y".equals(TMSUtil.getMqttRestartFlag(context))) {
				Intent service = new Intent(context, RestartReceiver.class);
				service.setAction("MQTT.FORCE_START");
				context.sendBroadcast(service);
			}

			return;
		}

		MsgDatabase db = MsgDatabase.getInstance(context);
		// A msgId already in the database was handled before; saveMessage at the end records new
		// ones.
		if (db.hasHiddenMsg(pushMsg.msgId)) {
			CLog.i("already exist msg");
			return;
		}

		CLog.i("NOTI FLAG : " + DataKeyUtil.getDBKey(context, "noti_flag"));
		// With noti_flag N the method returns before saving, so the message is not recorded
		// either.
		if ("N".equals(DataKeyUtil.getDBKey(context, "noti_flag"))) {
			CLog.w("NotiFlag is N, notification won't be shown.");
			return;
		}

		// Both conditions must hold: the do-not-disturb flag is Y and the current time falls
		// inside the stored range.
		if (DataKeyUtil.getDBKey(context, "do_not_disturb_flag").equals("Y") && isDoNotDisturb(context)) {
			CLog.w("it's DoNotDisturb time. notification won't be shown.");
			return;
		}

		// Starts the image chain that ends in dispatchNotification; with a network image the
		// notification may appear after this method returns.
		loadNotificationImage(context, intent);

		CLog.i("ALERT FLAG : " + DataKeyUtil.getDBKey(context, "alert_flag"));
		if (TMSUtil.isScreenWakeupEnabled(context)) {
			acquireWakeLock(context);
		}

		// An empty alert_flag is treated like Y, so popups are on by default.
		if ("Y".equals(DataKeyUtil.getDBKey(context, "alert_flag"))
				|| StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
			showPopup(context, extras);
		}

		// Saved after the popup decision, whether or not a popup was shown.
		saveMessage(db, pushMsg.msgId);
	}

	/**
	 * Add notification to tray. Update the badge count
	 *
	 * @param context
	 * @param intent
	 */
	private void showNotification(Context context, Intent intent, Notification notification) {
		Bundle extras = intent.getExtras();

		// When stacking is off, every existing notification is cancelled and the badge reset, so
		// the tray keeps just the new one. With auto badge on, the increment below then sets the
		// badge to 1.
		if (!TMSUtil.isNotificationStackable(context)) {
			clearNotifications(context, true);
		}

		NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		int notificationId = extras.getInt("notificationId");
		notifyMgr.notify(notificationId, notification);

		if (!"com.tms.sdk.push.REFRESH".equals(intent.getAction())) {
			// REFRESH rebuilds skip the summary update.
			updateGroupSummary(context, false, extras, notificationId);
		}
		// Runs for every posted notification, including refreshes.
		incrementBadge(context);
	}

	// Clear notifications if requested and reset badge count
	private void clearNotifications(Context context, boolean cancelAll) {
		if (cancelAll) {
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
		}
		setBadgeCount(context, 0);
	}

	private void refreshGroupSummary(Context context, boolean isRemove, Bundle extras) {
		// The id argument is not read by updateGroupSummary, so -1 only marks the call as not tied
		// to one notification.
		updateGroupSummary(context, isRemove, extras, -1);
	}

	@SuppressWarnings("deprecation")
	private void updateGroupSummary(Context context, boolean isRemove, Bundle extras, int notificationId) {
		// group summary only on Android 7.0 and higher
		if (Build.VERSION.SDK_INT <= 23) { return; }

		if (!TMSUtil.isNotificationStackable(context)) { return; }

		if (!TMSUtil.isNotificationGroupEnabled(context)) { return; }

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		StatusBarNotification[] notifications = nm.getActiveNotifications();

		// The count starts from all active notifications. It drops those in another group and the
		// summary itself; ungrouped ones stay counted. Example: the summary plus two group
		// messages gives 3 - 1 = 2.
		int nofiCount = notifications.length;

		for (StatusBarNotification n : notifications) {
			if (!TextUtils.isEmpty(n.getGroupKey())) {
				if (!n.getGroupKey().contains("com.tms.sdk.notification_type")) {
					nofiCount--;
				}
				if (n.getId() == 30000) {
					nofiCount--;
				}
			}
		}
		// With no messages left, the summary is removed and not rebuilt.
		if (nofiCount < 1) {
			nm.cancel(30000);
			return;
		}

		String channelId = NotificationBuilders.getInstance().getChannelId(context);
		NotificationCompat.Builder builder;
		// On Android 8.0 and higher the builder needs a channel; the priority differs by branch.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new NotificationCompat.Builder(context, channelId);
			builder.setPriority(NotificationCompat.PRIORITY_MIN);
		} else {
			builder = new NotificationCompat.Builder(context);
			builder.setPriority(NotificationCompat.PRIORITY_MAX);
		}

		builder.setContentTitle(TMSUtil.getNotificationTitle(context))
		        .setContentText("새로운 메시지가 있습니다")
		        .setGroup("com.tms.sdk.notification_type")
		        .setAutoCancel(true)
		        .setGroupSummary(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {	// Andrid 8.0 or higher
			// The unread count subtext is added only on Android 8.0 and higher.
			builder.setSubText(nofiCount + "개의 안 읽은 메시지");
		}

		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
		// Each active notification except the summary adds its ticker text as one inbox line,
		// whichever group it belongs to.
		for (StatusBarNotification n : notifications) {
			if (n.getId() != 30000) {
				inboxStyle.addLine(n.getNotification().tickerText);
			}
		}
		builder.setStyle(inboxStyle);
		builder.setSmallIcon(NotificationBuilders.getInstance().getSmallIcon(context));;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The color comes from the message in the extras; 0 means none, and the builder's
			// color is left unset.
			PushMsg pushMsg = new PushMsg(extras);
			boolean isEnabled = NotificationBuilders.getInstance().isColorEnabled(pushMsg);
			int color = NotificationBuilders.getInstance().getNotificationColor(context, isEnabled);
			if (color != 0) {
				builder.setColor(color);
			}
		}
		// Reusing id 30000 replaces the previous summary rather than adding one.
		nm.notify(30000, builder.build());
	}

	// action for messages database
	private void saveMessage(MsgDatabase db, String msgId) {
		CLog.i("msg inserted");

		// Only the id is stored, with fixed flag values; handlePushMessage reads it back through
		// hasHiddenMsg.
		Msg msg = new Msg();
		msg.readYn = "N";
		msg.delYn = "N";
		msg.msgGrpCd = "999999";
		msg.expireDate = "0";
		msg.msgId = msgId;

		db.insertMessage(msg);
	}

	// True if the screen is unlocked and a launcher, locker or this app is in the foreground.
	@SuppressWarnings("deprecation")
	private boolean isLauncherForeground(Context context) {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		boolean isLocked;
		// SDK 28 and higher read isKeyguardLocked; older SDKs use the deprecated restricted-input
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			isLocked = km.isKeyguardLocked();
		} else {
			isLocked = km.inKeyguardRestrictedInputMode();
		}

		// A locked screen counts as not on the home screen.
		if (isLocked) {
			CLog.d("screen is locked");
			return false;
		}

		CLog.d("screen is unlocked");

		String currentPackage = null;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT > 20) {
			Field processState = null;
			try {
				// Reads the processState field of RunningAppProcessInfo by reflection.
				processState = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
			} catch (NoSuchFieldException e) {
				CLog.e(e.getMessage());
			}

			ActivityManager.RunningAppProcessInfo foregroundProcess = null;
			for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
				// Picks the first foreground-importance process whose processState is 2.
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					Integer state = null;
					try {
						state = Integer.valueOf(processState.getInt(appProcess));
					} catch (IllegalAccessException e) {
						CLog.e(e.getMessage());
					} catch (IllegalArgumentException e) {
						CLog.e(e.getMessage());
					}
					if (state != null && state == 2) {
						foregroundProcess = appProcess;
						break;
					}
				}
			}
			currentPackage = foregroundProcess.processName;
		} else {
			// Below SDK 21 the top task's package is read directly.
			currentPackage = am.getRunningTasks(10).get(0).topActivity.getPackageName();
		}

		CLog.i("TOP Activity : " + currentPackage );

		// The match is by substring ("launcher", "locker"), by a fixed list of package names, or
		// by this app's own package.
		if ((currentPackage.toLowerCase().indexOf("launcher") != -1)
				|| (currentPackage.toLowerCase().indexOf("locker") != -1)
				|| currentPackage.equals("com.google.android.googlequicksearchbox")
				|| currentPackage.equals("com.cashslide")
				|| currentPackage.equals("com.kakao.home")
                || currentPackage.equals(context.getPackageName())) {
			return true;
		}

		return false;
	}

	/**
	 * @param url
	 */
	private boolean isHttpUrl(String url) {
		// Before Jelly Bean images are never fetched.
		if (!DeviceInfoUtil.isJellyBeanOrLater()) {
			return false;
		}

		if (TextUtils.isEmpty(url)) {
			return false;
		}

		// Any string containing "http" passes, so https URLs qualify as well.
		return url.contains("http");
	}

	private Notification buildNotification(Context context, Bundle extras) {
		NotificationCompat.Builder notificationBuilder;
		// A downloaded large icon selects the large-icon layout; otherwise the default layout is
		// used.
		if (hasLargeIcon) {
			notificationBuilder = NotificationBuilders.getInstance().buildLargeIconNotification(context, extras, largeIcon, hasThumbnail);
		} else {
			notificationBuilder = NotificationBuilders.getInstance().buildDefaultNotification(context, extras, false, hasThumbnail);
		}
		return notificationBuilder.build();
	}

	private Notification buildStyledNotification(Context context, Bundle extras) {
		NotificationCompat.Builder notificationBuilder;
		// The API 28 builder is used only when both the device and the app target are at SDK 28 or
		// higher.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.P) {
			notificationBuilder = NotificationBuilders.getInstance().buildApi28Notification(context, extras, largeIcon, hasThumbnail);
		} else {
			notificationBuilder = NotificationBuilders.getInstance().buildLargeIconNotification(context, extras, largeIcon, hasThumbnail);
		}
		return notificationBuilder.build();
	}

	/**
	 * increment badge count from preference
	 */
	private void incrementBadge(Context context) {
			// Acts only when auto badge counting is on; for example, a stored 3 becomes 4.
			if (TMSUtil.isAutoBadgeCountEnabled(context)) {
				int badge = prefs.getInt("pref_badge_count", 0);
				setBadgeCount(context, (badge + 1));
			}
	}

	/**
	 * decrement badge count from preference
	 */
	private void decrementBadge(Context context) {
			if (TMSUtil.isAutoBadgeCountEnabled(context)) {
				int badge = prefs.getInt("pref_badge_count", 0);
				// Never goes below zero; a stored 0 stays 0.
				if (badge > 0) {
					setBadgeCount(context, (badge - 1));
				} else {
					setBadgeCount(context, 0);
				}
			}
	}

	private void setBadgeCount(Context context, int count) {
			// With badges disabled nothing is stored or sent.
			if (TMSUtil.isBadgeEnabled(context)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					count = 0;
				}

				// Stored before the launch-intent check, so the count is saved even when no
				// broadcast can be sent.
				prefs.putInt("pref_badge_count", count);

				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				if (launchIntent == null) {
					return;
				}
				ComponentName cn = launchIntent.getComponent();

				// The broadcast names the app's launcher activity, found through its launch
				// intent.
				Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
				intent.putExtra("badge_count_package_name", cn.getPackageName());
				intent.putExtra("badge_count_class_name", cn.getClassName());
				intent.putExtra("badge_count", count);

				CLog.d("badge : " + count + " package : " + cn.getPackageName() + " class : " + cn.getClassName());
				context.sendBroadcast(new Intent(intent));
			}
	}

	private void loadNotificationImage(final Context context, final Intent intent) {
		String imgUrl = intent.getExtras().getString("notiImg");

		// A failed download, a thrown exception or a non-http value all move on to the thumbnail,
		// so the notification is still built.
		if (isHttpUrl(imgUrl)) {
			try {
				RequestQueue rq = RequestQueueManager.getInstance().getQueue();
				ImageLoader imageLoader = new ImageLoader(rq, new BitmapImageCache());
				imageLoader.get(imgUrl, new ImageLoader.ImageListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						CLog.e("onErrorResponse:" + APIManager.getInstance(context).describeError(volleyError));
						loadThumbnail(context, intent);
					}

					@Override
					public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
						if (imageContainer == null) {
							return;
						}

						// Volley's ImageLoader can call onResponse first with no bitmap and again
						// once the image loads. Returning here waits for that second call.
						if (imageContainer.getBitmap() == null) {
							return;
						}

						hasLargeIcon = true;
						largeIcon = imageContainer.getBitmap();
						loadThumbnail(context, intent);
					}
				});
			} catch (Exception e) {
				CLog.e(e.getMessage());
				loadThumbnail(context, intent);
			}
		} else {
			loadThumbnail(context, intent);
		}
	}

	/**
	 * generate image from thumb nail url
	 *
	 * @param context
	 * @param intent
	 */
	private void loadThumbnail(final Context context, final Intent intent) {
		// Same pattern as the image step; each path ends in dispatchNotification.
		String thumbnailUrl = intent.getExtras().getString("thumbnail");

		if (isHttpUrl(thumbnailUrl)) {
			try {
				RequestQueue rq = RequestQueueManager.getInstance().getQueue();
				ImageLoader imageLoader = new ImageLoader(rq, new BitmapImageCache());
				imageLoader.get(thumbnailUrl, new ImageLoader.ImageListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						CLog.e("onErrorResponse:" + APIManager.getInstance(context).describeError(volleyError));
						dispatchNotification(context, intent);
					}

					@Override
					public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
						if (imageContainer == null) {
							return;
						}

						if (imageContainer.getBitmap() == null) {
							return;
						}

						hasThumbnail = true;
						Bitmap thumbnailImage = imageContainer.getBitmap();
						// The bitmap is stored through TMSUtil rather than a field; the builders
						// only get the hasThumbnail flag.
						TMSUtil.saveThumbnail(context, thumbnailImage);
						dispatchNotification(context, intent);
					}
				});
			} catch (Exception e) {
				CLog.e(e.getMessage());
				dispatchNotification(context, intent);
			}
		} else {
			dispatchNotification(context, intent);
		}
	}

	private void showPopup(Context context, Bundle extras) {
		try {
			PushMsg pushMsg = new PushMsg(extras);
			// Type T messages become a toast when toasts are enabled; everything else goes to the
			// configured popup activity.
			if (TMSUtil.isToastEnabled(context) && pushMsg.msgType.equals("T")) {
				Toast.makeText(context, pushMsg.notiMsg, Toast.LENGTH_SHORT).show();
			} else {
				final String popupActivity = TMSUtil.getPushPopupActivity(context);
				if(StringUtil.isEmpty(popupActivity)){
					return;
				}
				Class<?> nextView = null;
				try {
					// The popup activity is loaded by class name; an empty or unknown name ends
					// without a popup.
					nextView = Class.forName(popupActivity);
				} catch (ClassNotFoundException e) {
					CLog.i("PopupActivity is not set or cannot found (" + popupActivity + ")");
					return;
				}
				CLog.i("pushPopupActivity :" + popupActivity);

				Intent popupIntent = new Intent(context, nextView);
				popupIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				popupIntent.putExtras(extras);

				// With the home-only setting, the popup starts only while isLauncherForeground is
				// true.
				if (TMSUtil.isPopupOnHomeOnly(context) && !isLauncherForeground(context)) {
					return;
				}
				context.startActivity(popupIntent);
			}
		}catch (Exception e) {
			// Any exception while building or starting the popup is logged and swallowed.
			CLog.e(e.getMessage());
		}
	}

	private void dispatchNotification(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// Before Lollipop, or when there is no category, a standard notification is built.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			buildAndShowNotification(context, intent);
			return;
		}

		PushMsg pushMsg = new PushMsg(extras);
		if(TextUtils.isEmpty(pushMsg.category)) {
			buildAndShowNotification(context, intent);
			return;
		}

		// Without the foreground-service permission the services are not started and a standard
		// notification is used.
		if (NotificationBuilders.getInstance().lacksForegroundServicePermission(context)) {
			CLog.e("If you want to use NotificationAnimatedService, you must declare FOREGROUND_SERVICE permission in AndroidManifest.xml");
			buildAndShowNotification(context, intent);
			return;
		}

		if ("A".equals(pushMsg.category)) {
			// Category A goes to the animated service with fixed id 236, and category S to the
			// slide service with id 235. The "com.tms.sdk.push" extra records which one, and the
			// onReceive click case checks it.
			Intent service = new Intent(context, NotificationAnimatedService.class);
			extras.putInt("notificationId", 236);
			extras.putString("com.tms.sdk.push", "A");
			extras.putBoolean("EXTRA_KEY_HAS_THUMBNAIL", hasThumbnail);
			service.putExtras(extras);
			service.setAction("NotificationAnimatedService.ACTION_START");

			startServiceCompat(context, service);

			// After a service start, the stacking rule is applied here, since showNotification is
			// not reached.
			if (!TMSUtil.isNotificationStackable(context)) {
				clearNotifications(context, true);
			}
		} else if ("S".equals(pushMsg.category)) {
			Intent service = new Intent(context, NotificationSlideService.class);
			extras.putInt("notificationId", 235);
			extras.putString("com.tms.sdk.push", "S");
			extras.putBoolean("EXTRA_KEY_HAS_THUMBNAIL", hasThumbnail);
			service.putExtras(extras);
			service.setAction("NotificationSlideService.ACTION_START");

			startServiceCompat(context, service);

			if (!TMSUtil.isNotificationStackable(context)) {
				clearNotifications(context, true);
			}
		} else {
			buildAndShowNotification(context, intent);
		}
	}

	/**
	 * send push event for adapter transition
	 */
	private void sendClickEvent(Context context, Bundle extras) {
		// Both action and receiver come from TMSUtil settings; with no receiver class nothing is
		// sent.
		String action = TMSUtil.getClickAction(context);
		String receiverClass = TMSUtil.getClickReceiverClass(context);

		if (TextUtils.isEmpty(receiverClass)) {
			return;
		}

		if (TMSUtil.isReceiverDeclared(context, receiverClass)) {
			Class<?> mReceiverClass = null;
			Intent intent = null;

			try {
				mReceiverClass = Class.forName(receiverClass);
				// A loadable class gives an explicit component intent; otherwise an implicit
				// intent limited to this app's package is used.
				intent = new Intent(context, mReceiverClass).putExtras(extras);
				intent.setAction(action);
			} catch (ClassNotFoundException e) {
				CLog.i("cannot found (" + receiverClass + ")");
			}

			if (intent == null) {
				intent = new Intent(action).putExtras(extras);
				intent.setPackage(context.getPackageName());
			}

			CLog.i("sendClickEvent " + intent.toString());
			context.sendBroadcast(intent);
		} else {
			CLog.w("you must declare " + receiverClass + " on your AndroidManifest.xml first");
		}
	}

	// Check if the current time is DoNotDisturb time.
	private boolean isDoNotDisturb(Context context) {
		try {
			// The stored value is HHMMHHMM: start then end. For example, 22000700 gives today at
			// 22:00 and today at 07:00, and DateUtil decides whether now falls between them.
			String doNotDisturbTime = DataKeyUtil.getDBKey(context, "do_not_disturb_time"); // HHMMHHMM (HHMM ~ HHMM)
			int startHour = Integer.parseInt(doNotDisturbTime.substring(0, 2));
			int startMin = Integer.parseInt(doNotDisturbTime.substring(2, 4));
			Date startTime = new Date();
			startTime.setHours(startHour);
			startTime.setMinutes(startMin);

			int endHour = Integer.parseInt(doNotDisturbTime.substring(4, 6));
			int endMin = Integer.parseInt(doNotDisturbTime.substring(6, 8));
			Date endTime = new Date();
			endTime.setHours(endHour);
			endTime.setMinutes(endMin);

			Date nowTime = new Date();
			boolean isDoNotDisturb = DateUtil.isDoNotDisturb(startTime, endTime, nowTime);
			return isDoNotDisturb;
		} catch(Exception e) {
			CLog.e(e.getMessage());
			return false;
		}
	}

	// Releases the wake lock if it is still held.
	@SuppressWarnings("deprecation")
	private final Runnable releaseWakeLockTask = new Runnable() {
		@Override
		public void run() {
			// isHeld guards the case where the lock was created but never acquired, because the
			// screen was already on.
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	};

	@SuppressWarnings("deprecation")
	private void acquireWakeLock(Context context) {
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The lock turns the screen on when acquired.
		wakeLock = powerManager.newWakeLock(
				PowerManager.ACQUIRE_CAUSES_WAKEUP |
				PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:tag");
		// Acquired only when the screen is off; the handler releases it 30000 ms later.
		if (!powerManager.isScreenOn()) {
			wakeLock.acquire();
			// release timer
			handler.postDelayed(releaseWakeLockTask, 30000);
		}
	}

	private void buildAndShowNotification(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		PushMsg pushMsg = new PushMsg(extras);

		Notification notification;
		// A message style matters only when an image was fetched. Below Lollipop the basic builder
		// is used. Otherwise C, F and Y select specific layouts, and other styles fall back to the
		// basic builder.
		if (!TextUtils.isEmpty(pushMsg.getStyle())) {
			// logic for custom notification style applied.
			NotificationCompat.Builder notificationBuilder;
			if (!hasLargeIcon && !hasThumbnail) {
				notificationBuilder = NotificationBuilders.getInstance().buildDefaultNotification(context, extras, false, hasThumbnail);
				notification = notificationBuilder.build();
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				notification = buildNotification(context, extras);
			} else if ("C".equals(pushMsg.getStyle())) {
				notification = buildStyledNotification(context, extras);
			} else if ("F".equals(pushMsg.getStyle())) {
				notificationBuilder = NotificationBuilders.getInstance().buildStyleFNotification(context, extras, largeIcon, false, hasThumbnail);
				notification = notificationBuilder.build();
			} else if ("Y".equals(pushMsg.getStyle())) {
				notificationBuilder = NotificationBuilders.getInstance().buildStyleYNotification(context, extras, largeIcon, false, hasThumbnail);
				notification = notificationBuilder.build();
			} else {
				notification = buildNotification(context, extras);
			}
		} else {
			notification = buildNotification(context, extras);
		}

		// Show notification.
		showNotification(context, intent, notification);
	}

	/**
	 * send push category for adapter transition
	 */
	private void sendCategoryBroadcast(Context context, Bundle extras) {
		String action = TMSUtil.getCategoryAction(context);
		String receiverClass = TMSUtil.getCategoryReceiverClass(context);

		if (TextUtils.isEmpty(receiverClass)) {
			return;
		}

		if (TMSUtil.isReceiverDeclared(context, receiverClass)) {
			Class<?> mReceiverClass = null;
			Intent intent = null;

			try {
				mReceiverClass = Class.forName(receiverClass);
				intent = new Intent(context, mReceiverClass).putExtras(extras);
				// Same targeting as sendClickEvent; the app's package name is also added as a
				// category.
				intent.setAction(action);
			} catch (ClassNotFoundException e) {
				CLog.i("cannot found (" + receiverClass + ")");
			}

			if (intent == null) {
				intent = new Intent(action).putExtras(extras);
				intent.setPackage(context.getPackageName());
			}

			if (intent != null) {
				intent.addCategory(context.getPackageName());
				context.sendBroadcast(intent);
			}
		} else {
			CLog.w("you must declare " + receiverClass + " on your AndroidManifest.xml first");
		}
	}

	private void startServiceCompat(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// On Android 8.0 and higher, background starts must use startForegroundService.
			context.startForegroundService(intent);
		} else {
			context.startService(intent);
		}
	}

	public int resolveNotificationId(Bundle extras) {
		int notificationId = extras.getInt("notificationId");
		if (notificationId ==  0) {
			// With no id in the extras, current milliseconds modulo Integer.MAX_VALUE give a
			// non-negative int that differs from message to message; 4294967300 ms, for example,
			// gives 3.
			notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
		}
		return notificationId;
	}

	// Check if push has msgId, msgType, notiTitle and notiMsg fields or not
	private boolean isValidMessage(Bundle extras) {
		PushMsg pushMsg = new PushMsg(extras);
		// All four fields must be non-empty for a message to be valid.
		if (StringUtil.isEmpty(pushMsg.msgId)
				|| StringUtil.isEmpty(pushMsg.notiTitle)
				|| StringUtil.isEmpty(pushMsg.notiMsg)
				|| StringUtil.isEmpty(pushMsg.msgType)) {
			return false;
		} else {
			return true;
		}
	}
}
