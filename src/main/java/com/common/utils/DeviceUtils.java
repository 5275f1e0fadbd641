/*
 * Reads device facts from a Context: screen density, whether a network is connected, the OS
 * release and whether the screen counts as large.
 */
package com.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class DeviceUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService may return null; the chain then answers no network instead of
            // throwing.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            DLog.e(e);
            return false;
        }
    }

    /** The OS release, e.g. "14". */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isPad(Context context) {
        // The mask keeps only the size bits, and SMALL, NORMAL, LARGE and XLARGE rise in that
        // order, so >= LARGE counts both large and xlarge screens.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
