package com.belrelor.oauth.util;

import android.util.Log;

import com.belrelor.oauth.manager.SCardManager;

/**
 * SDK log, written only while SCardManager's print log switch is on.
 */
public class SCardLog {

	public static void i(String tag, String msg) {
		if (SCardManager.getInstance().isPrintLog())
			Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (SCardManager.getInstance().isPrintLog())
			Log.d(tag, msg);
	}
}
