/*
 * Wraps one private SharedPreferences file, with a getter and a saver for each token value. Each
 * save is its own edit committed through apply, so the three values are written separately.
 * removeAllPreferences empties the whole file.
 */
package com.belrelor.oauth.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Token set kept by the SDK between runs: access token, refresh token and their expiry date in
 * epoch milliseconds. Nothing stored reads back as null and 0.
 */
public class SCardPreferences {

	/**
	 * Stored values are found by these file and key names; renaming any of them makes saved tokens
	 * read as missing.
	 */
	private static final String PREF_NAME = "scard_oauth";
	private static final String KEY_ACCESS_TOKEN = "accesstoken";
	private static final String KEY_REFRESH_TOKEN = "refreshtoken";
	private static final String KEY_EXPIRED_DATE = "expireddate";

	private final SharedPreferences pref;

	public SCardPreferences(Context context) {
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public String getPrefSCardAccessToken() {
		return pref.getString(KEY_ACCESS_TOKEN, null);
	}

	public String getPrefSCardRefreshToken() {
		return pref.getString(KEY_REFRESH_TOKEN, null);
	}

	public long getPrefSCardExpiredDate() {
		return pref.getLong(KEY_EXPIRED_DATE, 0);
	}

	public void savePrefSCardAccessToken(String accessToken) {
		// apply writes to disk in the background, but getters on the same preferences see the new
		// value at once.
		pref.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
	}

	public void savePrefSCardRefreshToken(String refreshToken) {
		pref.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
	}

	public void savePrefSCardExpiredDate(long expiredDate) {
		pref.edit().putLong(KEY_EXPIRED_DATE, expiredDate).apply();
	}

	public void removeAllPreferences() {
		// clear removes every key in this file, then apply commits the removal.
		pref.edit().clear().apply();
	}
}
