/*
 * Holds one public static string constant for other classes to read.
 */
package com.belrelor.mls.message.utils;

public class CommonConstant {

    /**
     * 디버깅용 토큰
     */
    public static final String DEBUG_TOKEN = "DEBUG_TOKEN_PLACEHOLDER";

}
