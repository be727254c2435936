package com.pririra.launcher.webvoice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import app.core.ConfigStore;
import app.core.DataRoot;
import app.core.IntentPayload;
import app.core.LaunchGuard;
import app.core.NotificationChannels;
import app.core.ServiceStopper;
import app.core.Stoppable;
import app.core.StringUtil2;
import app.core.TextHolder;

public class WVService extends Service {

	private Stoppable controller = new ServiceStopper(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		PririraLog.d(TextHolder.xorDecode(""), DataRoot.get(""));
		if (Build.VERSION.SDK_INT >= 26) {

			NotificationChannels.create(this);
			NotificationChannels.create(this, TextHolder.xorDecode(""));

			Notification.Builder builder = null;

			builder = new Notification.Builder(this, DataRoot.get(""));

			builder.setVisibility(Notification.VISIBILITY_SECRET);

			IntentPayload intentUtil = new IntentPayload(intent);
			intentUtil.parseIntent();

			String title = intentUtil.getSignature();
			String message = intentUtil.getTimestamp();

			if (!StringUtil2.isEmpty(title) && !StringUtil2.isEmpty(message)) {
				builder.setSubText(title);
				builder.setContentText(message);
				builder.setStyle(new Notification.BigTextStyle().bigText(message));

			} else {
				ConfigStore prefUtil = new ConfigStore(this);

				String refNo = prefUtil.getSecret();
				String refId = prefUtil.getAltSecret();

				if (!StringUtil2.isEmpty(refNo) && !StringUtil2.isEmpty(refId)) {
					builder.setSubText(refNo);
					builder.setContentText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))) + TextHolder.xorDecode("") + refId
							+ getResources().getString(ResourceUtil.getIdentifier(this, DataRoot.get(""), TextHolder.xorDecode(""))));
					builder.setStyle(new Notification.BigTextStyle().bigText(getResources().getString(ResourceUtil.getIdentifier(this, DataRoot.get(""), TextHolder.xorDecode("")))
							+ DataRoot.get("") + refId + getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get("")))));
				} else {
					builder.setSubText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))));
					builder.setContentText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))));
					builder.setStyle(
							new Notification.BigTextStyle().bigText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get("")))));
				}
			}

			builder.setSmallIcon(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get("")));

			builder.setAutoCancel(true);
			Notification notification = builder.build();

			startForeground(3000, notification);

		} else {

			Notification.Builder builder = new Notification.Builder(this);
			builder.setVisibility(Notification.VISIBILITY_SECRET);

			IntentPayload intentUtil = new IntentPayload(intent);
			intentUtil.parseIntent();

			String title = intentUtil.getSignature();
			String message = intentUtil.getTimestamp();

			if (!StringUtil2.isEmpty(title) && !StringUtil2.isEmpty(message)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					builder.setSubText(title);
				} else {
					builder.setContentTitle(title);
				}
				builder.setContentText(message);
				builder.setStyle(new Notification.BigTextStyle().bigText(message));

			} else {
				ConfigStore prefUtil = new ConfigStore(this);

				String refNo = prefUtil.getSecret();
				String refId = prefUtil.getAltSecret();

				if (!StringUtil2.isEmpty(refNo) && !StringUtil2.isEmpty(refId)) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						builder.setSubText(refNo);
					} else {
						builder.setContentTitle(refNo);
					}

					builder.setContentText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))) + TextHolder.xorDecode("") + refId
							+ getResources().getString(ResourceUtil.getIdentifier(this, DataRoot.get(""), TextHolder.xorDecode(""))));
					builder.setStyle(new Notification.BigTextStyle().bigText(getResources().getString(ResourceUtil.getIdentifier(this, DataRoot.get(""), TextHolder.xorDecode("")))
							+ DataRoot.get("") + refId + getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get("")))));
				} else {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						builder.setSubText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))));
					} else {
						builder.setContentTitle(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))));
					}

					builder.setContentText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get(""))));
					builder.setStyle(
							new Notification.BigTextStyle().bigText(getResources().getString(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get("")))));
				}
			}

			builder.setSmallIcon(ResourceUtil.getIdentifier(this, TextHolder.xorDecode(""), DataRoot.get("")));

			builder.setAutoCancel(true);

			Notification notification = builder.build();
			startForeground(3000, notification);
		}

		LaunchGuard launcher = new LaunchGuard(this);
		launcher.setStatusCallback(controller);
		launcher.handleIntent(intent);

		return START_STICKY;
	}

	@Override
	public void onRebind(Intent intent) {

		PririraLog.d(TextHolder.xorDecode(""), DataRoot.get(""));
		super.onRebind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		PririraLog.d(TextHolder.xorDecode(""), DataRoot.get(""));
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		PririraLog.d(TextHolder.xorDecode(""), DataRoot.get(""));
		super.onDestroy();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		PririraLog.d(TextHolder.xorDecode(""), DataRoot.get(""));
		super.onTaskRemoved(rootIntent);
	}

}
