/*
 * Static helpers that read device, network, locale and app facts from Android system services,
 * plus a device UUID kept in storage through TMSUtil. updateUuidIfChanged is the only public way
 * into the UUID path. It derives a name-based UUID from ANDROID_ID through getAndroidIdUuid, which
 * switches to generateTelephonyUuid for one fixed ANDROID_ID value. getLanguage2 and getCountry2
 * share one API-level split between two private locale readers. The class itself holds no state.
 */
package com.tms.sdk.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfoUtil {
	
	/**
	 * Returns true when the running platform's SDK_INT is 16 or higher; any exception while
	 * reading it leaves the result false.
	 */
	public static boolean isJellyBeanOrLater()
	{
		boolean bOK = false;
		try
		{
			if (Build.VERSION.SDK_INT >= 16) 
			{
				bOK = true;
			}
		}
		catch (Exception localException) {}
			return bOK;
	}
	
	public static boolean isMobileConnected(Context paramContext)
	{
	    // Asks ConnectivityManager for the network info of type 0 and reports whether it is
	    // connected or connecting; the context must give a ConnectivityManager.
	    return ((ConnectivityManager)paramContext.getSystemService("connectivity")).getNetworkInfo(0).isConnectedOrConnecting();
	  }
	
	/**
	 * Returns a two-element array with the default display's width at index 0 and height at index
	 * 1, in pixels.
	 */
	public static int[] getScreenSize(Activity paramActivity)
	{
	    Display localDisplay = paramActivity.getWindowManager().getDefaultDisplay();
	    return new int[] { localDisplay.getWidth(), localDisplay.getHeight() };
	  }
	
	 public static String getOsVersion()
	  {
	    String str = "";
	    try
	    {
	    	// RELEASE is a static field; the instance exists only to reach it, and any failure
	    	// returns the empty string.
	    	@SuppressWarnings("static-access")
			Build.VERSION xbuildversion = new Build.VERSION();
	    	str = xbuildversion.RELEASE;
	    }
	    catch (Exception localException)
	    {
	      localException.printStackTrace();
	    }
	    return str;
	  }
	
	/**
	 * Same check as isMobileConnected but for network type 1.
	 */
	public static boolean isWifiConnected(Context paramContext)
	{
	    return ((ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(1).isConnectedOrConnecting();
	}
	
	public static String getModel() {
		return android.os.Build.MODEL;
	}
	
	public static String getAppVersionName(Context paramContext)
	{
	    String str = "unknown";
	    try
	    {
	      // Reads versionName from this app's own package info; if the package lookup fails,
	      // "unknown" is returned.
	      str = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 128).versionName;
	    }
	    catch (PackageManager.NameNotFoundException localNameNotFoundException)
	    {
	      localNameNotFoundException.printStackTrace();
	    }
	    return str;
	}

	/**
	 * Stores an android id based UUID when no UUID is stored yet.
	 *
	 * @param context
	 * @return true if a new UUID was stored
	 */
	public static boolean updateUuidIfChanged(Context context) {
		// A stored value of more than one character after trimming counts as present and is never
		// replaced; for example, an empty stored value goes on to generate and store a new UUID
		// and returns true.
		final String strOldUUID = TMSUtil.getStoredUuid(context);
		if (strOldUUID.trim().length() > 1) {
			CLog.i("strOldUUID is exists, strOldUUID : " + strOldUUID);
			return false;
		}

		String strNewUUID = getAndroidIdUuid(context);

		// Reached only with a stored value of at most one trimmed character, so this comparison
		// only skips the write when the new value is identical to it.
		if (strOldUUID.equals(strNewUUID)) {
			return false;
		} else {
			CLog.i("ChangeNewUUID : " + strNewUUID);
			TMSUtil.setStoredUuid(context, strNewUUID);
			return true;
		}
	}

	/***
	 * 사용자가 설정하고 있는 로케일의 언어 코드를 리턴한다.
	 *
	 * @return 언어 코드, 실패 시 빈 문자열
	 ***/
	public static String getLanguage2(Context context) {
		String result = "";

		try {
			Locale locale;
			// Android N and later read the first configured locale that matches the app's asset
			// locales; older versions read the single configuration locale. Any exception yields
			// "".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				locale = getLocaleApi24(context);
			} else {
				locale = getLocaleLegacy(context);
			}
			result = locale.getLanguage();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String getCountry2(Context context) {
		String result = "";

		try {
			Locale locale;
			// Same locale choice as getLanguage2, returning the country code instead, or "" on
			// failure.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				locale = getLocaleApi24(context);
			} else {
				locale = getLocaleLegacy(context);
			}
			result = locale.getCountry();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@SuppressWarnings("deprecation")
	private static Locale getLocaleLegacy(Context context) {
		// Pre-N path: the single deprecated Configuration.locale field.
		return context.getResources().getConfiguration().locale;
	}

	@TargetApi(Build.VERSION_CODES.N)
	private static Locale getLocaleApi24(Context context) {
		// Picks from the user's locale list the first one supported by the app's asset locales.
		return context.getResources().getConfiguration().getLocales().getFirstMatch(
				context.getResources().getAssets().getLocales());
	}

	/**
	 * Builds a UUID from hash codes: the ANDROID_ID hash fills the high 64 bits, the device id
	 * hash is shifted into the upper half of the low 64 bits and the SIM serial hash is ORed in.
	 * The "" + prefix turns a null id into the text "null" before hashing; ANDROID_ID is hashed as
	 * returned.
	 */
	private static String generateTelephonyUuid(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		@SuppressLint("MissingPermission")
		final String tmDevice = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();
		final String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		UUID deviceUuid = new UUID((long) androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | (long) tmSerial.hashCode());

		final String zero = "0";
		StringBuilder sb = new StringBuilder();
		sb.append(deviceUuid.toString());

		int min = 36 - deviceUuid.toString().length();

		for (int i = 0; i < min; i++)
			sb.append(zero);

		return sb.toString();

	}

	/**
	 * Returns a name-based UUID string derived from the UTF-8 bytes of ANDROID_ID, so the same
	 * ANDROID_ID always yields the same UUID.
	 */
	private static String getAndroidIdUuid(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		StringBuilder sb = new StringBuilder();

		try {
			UUID deviceUuid = null;
			// For this one ANDROID_ID value the telephony-based UUID is used instead.
			if (!"9774d56d682e549c".equals(androidId)) {
				deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
				if (deviceUuid == null)
					return "";
				int min = 36 - deviceUuid.toString().length();
				sb.append(deviceUuid.toString());
				for (int i = 0; i < min; i++)
					sb.append("0");

				return sb.toString();
			} else {
				CLog.w("Not Support Devices Create androidID");
				return generateTelephonyUuid(context);
			}
		} catch (UnsupportedEncodingException e) {
			e.getStackTrace();
		}
		// Reached only when the UTF-8 encoding is rejected; the empty string is returned.
		return "";
	}

}
