/*
 * Static logging entry points whose bodies are empty, so calling them produces no output.
 */
package com.belrelor.mls.message.manager;

/**
 * 로그매니저
 */
public class AppLogManager {
    public final static String TAG = "XENIX";
    public static void printErrorLog(String str) {
    }

    public static void printLog(String str) {
    }

    public static void printRequestLog(String str) {
    }
}
