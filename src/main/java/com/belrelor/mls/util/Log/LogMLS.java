/*
 * Static logging entry points under five one-letter names, each taking a message with or without a
 * tag; as shown, every body ignores its arguments and returns at once.
 */
package com.belrelor.mls.util.Log;

public class LogMLS {

    public static void d( String log ) {
    }

    public static void d( String tag, String log ) {
    }

    public static void e( String log ) {
    }

    public static void e( String tag, String log ) {
    }

    public static void i( String log ) {
    }

    public static void i( String tag, String log ) {
    }

    public static void v( String log ) {
    }

    public static void v( String tag, String log ) {
    }

    public static void w( String log ) {
    }

    public static void w( String tag, String log ) {
    }

}
