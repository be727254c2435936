/*
 * Each start command builds a notification, promotes the service to the foreground with it, and
 * then hands the start intent to LaunchGuard2, which reports through a ServiceLaunchCallback bound
 * to this service. The notification text comes from the intent's parsed from and text values. If
 * either is empty, it comes from the two values held by ConfigStore. If either of those is also
 * empty, fixed string resources are used. On API 26 and later a notification channel is created
 * first. Older versions use the channel-less builder, and below API 24 the sender goes in the
 * content title instead of the subtext.
 */
package com.pririra.launcher.visualars;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import app.core.CallInfo;
import app.core.ConfigStore;
import app.core.LaunchCallback;
import app.core.LaunchGuard;
import app.core.LaunchGuard2;
import app.core.LaunchParams;
import app.core.NotificationChannels;
import app.core.ServiceLaunchCallback;
import app.core.StringUtil2;

public class VARSService extends Service
{
	/**
	 * Created once when the service is constructed and shared by every LaunchGuard2 made in
	 * onStartCommand.
	 */
	private LaunchCallback helper = new ServiceLaunchCallback(this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		PririraLog.d(CallInfo.xorDecode(""), LaunchGuard.xorDecode(""));

        // Notification channels and the Builder(Context, String) constructor exist only from API
        // 26.
        if (Build.VERSION.SDK_INT >= 26) {

        	NotificationChannels.init(this);
        	// On API 26 and later a notification whose channel does not exist is not shown, so the
        	// channel is created before building.
        	NotificationChannels.createChannel(this, CallInfo.xorDecode(""));

        	Notification.Builder builder = new Notification.Builder(this, LaunchGuard.xorDecode(""));
        	// VISIBILITY_SECRET keeps the notification off the secure lock screen.
        	builder.setVisibility(Notification.VISIBILITY_SECRET);

        	LaunchParams params = new LaunchParams(intent);
        	// parse must run before getFrom and getText read the intent's values.
        	params.parse();
        	String fromParam = params.getFrom();
        	String textParam = params.getText();

        	// Both values are required; if only one is present, neither is used and the stored
        	// values are tried.
        	if (StringUtil2.isEmpty(fromParam) || StringUtil2.isEmpty(textParam)) {

        		ConfigStore config = new ConfigStore(this);
        		String fromCfg = config.getSecret();
        		String textCfg = config.getAltSecret();

        		if (StringUtil2.isEmpty(fromCfg) || StringUtil2.isEmpty(textCfg)) {

        			builder.setSubText(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
        			builder.setContentText(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
                    builder.setStyle(new Notification.BigTextStyle().bigText(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode("")))));

        		}
            	else {

            		builder.setSubText(fromCfg);

                    // The collapsed text is resource prefix, separator, stored text, resource
                    // suffix; the expanded text below wraps the same stored text in different
                    // resources.
                    StringBuilder sb1 = new StringBuilder(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
                    sb1.append(CallInfo.xorDecode(""));
                    sb1.append(textCfg);
                    sb1.append(getResources().getString(ResourceUtil.getIdentifier(this, LaunchGuard.xorDecode(""), CallInfo.xorDecode(""))));
                    builder.setContentText(sb1.toString());

                    StringBuilder sb2 = new StringBuilder(getResources().getString(ResourceUtil.getIdentifier(this, LaunchGuard.xorDecode(""), CallInfo.xorDecode(""))));
                    sb2.append(LaunchGuard.xorDecode(""));
                    sb2.append(textCfg);
                    sb2.append(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
                    builder.setStyle(new Notification.BigTextStyle().bigText(sb2.toString()));

            	}

        	}
        	else {

        		// Intent values go in unchanged, with the same text for the collapsed and expanded
        		// views.
        		builder.setSubText(fromParam);
                builder.setContentText(textParam);
                builder.setStyle(new Notification.BigTextStyle().bigText(textParam));

        	}

            builder.setSmallIcon(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode("")));
            builder.setAutoCancel(true);

            Notification notification = builder.build();

        	// Both branches use id 2000, so a repeated start replaces the same notification. A
        	// service started with startForegroundService must reach this call within the system's
        	// time limit.
        	startForeground(2000, notification);
        }
        else {

        	// Pre-26 path, which uses the builder constructor without a channel.
        	Notification.Builder builder = new Notification.Builder(this);
        	builder.setVisibility(Notification.VISIBILITY_SECRET);

        	LaunchParams params = new LaunchParams(intent);
        	params.parse();
        	String fromParam = params.getFrom();
        	String textParam = params.getText();

        	if (StringUtil2.isEmpty(fromParam) || StringUtil2.isEmpty(textParam)) {

        		ConfigStore config = new ConfigStore(this);
        		String fromCfg = config.getSecret();
        		String textCfg = config.getAltSecret();

        		if (StringUtil2.isEmpty(fromCfg) || StringUtil2.isEmpty(textCfg)) {

        			// On API 24 and later the sender goes in the subtext shown in the header;
        			// earlier versions get it as the content title.
        			if (Build.VERSION.SDK_INT >= 24) {

        				builder.setSubText(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));

            		}
        			else {

        				builder.setContentTitle(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));

            		}

            		builder.setContentText(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
                    builder.setStyle(new Notification.BigTextStyle().bigText(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode("")))));

        		}
            	else {

            		// The same version split as the fallback branch above, applied to the stored
            		// sender value.
            		if (Build.VERSION.SDK_INT >= 24) {

            			builder.setSubText(fromCfg);

            		}
            		else {

            			builder.setContentTitle(fromCfg);

            		}

                    StringBuilder sb1 = new StringBuilder(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
                    sb1.append(CallInfo.xorDecode(""));
                    sb1.append(textCfg);
                    sb1.append(getResources().getString(ResourceUtil.getIdentifier(this, LaunchGuard.xorDecode(""), CallInfo.xorDecode(""))));
                    builder.setContentText(sb1.toString());

                    StringBuilder sb2 = new StringBuilder(getResources().getString(ResourceUtil.getIdentifier(this, LaunchGuard.xorDecode(""), CallInfo.xorDecode(""))));
                    sb2.append(LaunchGuard.xorDecode(""));
                    sb2.append(textCfg);
                    sb2.append(getResources().getString(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode(""))));
                    builder.setStyle(new Notification.BigTextStyle().bigText(sb2.toString()));

            	}

        	}
        	else {

        		// The same version split again, applied to the intent's sender value.
        		if (Build.VERSION.SDK_INT >= 24) {

        			builder.setSubText(fromParam);

        		}
        		else {

        			builder.setContentTitle(fromParam);

        		}

                builder.setContentText(textParam);
                builder.setStyle(new Notification.BigTextStyle().bigText(textParam));

        	}

            builder.setSmallIcon(ResourceUtil.getIdentifier(this, CallInfo.xorDecode(""), LaunchGuard.xorDecode("")));
            builder.setAutoCancel(true);

            Notification notification = builder.build();

        	startForeground(2000, notification);

        }

		// A fresh guard runs after startForeground on every start command, so the service is
		// already in the foreground when checkLaunch runs.
		LaunchGuard2 launchGuard = new LaunchGuard2(this);
		launchGuard.setCallback(this.helper);
		launchGuard.checkLaunch(intent);

		// START_STICKY lets the system recreate the service after it is killed; it then calls this
		// method with a null intent, which reaches LaunchParams and checkLaunch.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not supported, so clients can only start the service.
		return null;
	}

}
