// Stand-in for the Mintegral SDK's device helper: model, system version, ids, network and user agent.
// IMEI and the advertising id are not read (empty).
package com.mintegral.msdk.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

public class d {
    public static String d() {
        return Build.MODEL;
    }

    public static String i() {
        return Build.VERSION.RELEASE;
    }

    public static String b(Context c) {
        return "";
    }

    public static String c(Context c) {
        return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String k() {
        return "";
    }

    // ConnectivityManager type of the active network, -1 when offline.
    public static int o(Context c) {
        NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n == null ? -1 : n.getType();
    }

    public static String a(Context c, int type) {
        return type == ConnectivityManager.TYPE_WIFI ? "wifi" : type < 0 ? "none" : "mobile";
    }

    public static String n(Context c) {
        return System.getProperty("http.agent");
    }
}
