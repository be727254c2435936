package com.belrelor.oauth.util;

public class SCardUtil {

	/** True for null or "". */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
