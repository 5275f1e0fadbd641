/*
 * Static logging front end over android.util.Log: the d overloads write only while the shared
 * debug flag is on, the e overloads always write, and messages without a caller tag go under the
 * fixed tag SDK.
 */
package com.common.utils;

import android.util.Log;

/**
 * Logging through android.util.Log; debug lines only while debug is switched on.
 */
public class DLog {

    private static final String TAG = "SDK";
    /**
     * Process-wide switch, off until setDebug(true); SDKAgent.setDebug is what flips it.
     */
    private static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * String.valueOf writes a null message as the text null.
     */
    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String adType, String page, String msg) {
        if (debug) {
            Log.d(tag, "adType=" + adType + " page=" + page + " " + msg);
        }
    }

    public static void d(String tag, String action, String adName, String adType, String page, String msg) {
        if (debug) {
            Log.d(tag, action + " name=" + adName + " adType=" + adType + " page=" + page + " " + msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
