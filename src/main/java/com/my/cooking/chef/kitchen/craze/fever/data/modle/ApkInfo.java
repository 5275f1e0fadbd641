/*
 * Builds the app fields of an analytics record, once per instance. The constructor reads the
 * package details, gets or creates the install id in AppStart.cache, and then calls updateRemote,
 * so AppStart.cache and AppStart.settings must be ready before it runs. updateRemote can be called
 * again later to pick up new settings values.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.modle;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import org.json.JSONObject;

import java.util.UUID;

/**
 * App fields of an analytics record; every field is "" when unknown.
 */
public class ApkInfo {
    /** Version of this analytics module. */
    public String sdkv = "1.0";
    public String app_name = "", app_pkg = "", appkey = "", appv = "", ver = "", pid = "", pubid = "", uid = "";

    public ApkInfo(Context context) {
        app_pkg = context.getPackageName();
        // The label is a CharSequence, and str turns it into a String, with "" when the label is
        // null.
        app_name = str(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(app_pkg, 0);
            appv = str(info.versionName);
            // The integer versionCode is kept as text, so a versionCode of 12 becomes "12".
            ver = String.valueOf(info.versionCode);
        } catch (Exception e) {
            DLog.e(e);
        }
        // A random id made once per install and kept in the cache.
        Object id = AppStart.cache.getSerializable("data_uid");
        // Only the first run stores a new id; every later run reads the same one back, so uid
        // stays the same across launches.
        if (id == null) {
            id = UUID.randomUUID().toString();
            AppStart.cache.putSerializable("data_uid", (String) id);
        }
        uid = (String) id;
        // Calling updateRemote here fills the remote-driven fields at once instead of leaving them
        // "".
        updateRemote();
    }

    /**
     * Rereads the values the settings can change: app key, pubid and the "app" section's pid.
     */
    public void updateRemote() {
        appkey = str(Constant.appkey);
        pubid = str(Constant.pubid);
        JSONObject app = AppStart.settings.optJSONObject("app");
        // When the settings have no "app" section, pid becomes "".
        pid = app == null ? "" : app.optString("pid");
    }

    /**
     * Used by DeviceInfo and SIMNetInfo as well, to turn a null value into "" and anything else
     * into its String.valueOf text.
     */
    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
