/*
 * Two package-manager lookups: whether a named package is installed, and an integer meta-data
 * value from this app's own manifest entry. Both turn failure into false or 0 instead of throwing.
 */
package com.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {

    public static boolean isInstallPackage(Context context, String pkg) {
        // Null or empty names answer false without asking the package manager.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // Flags 0 ask for no extra details, since only whether the name resolves matters;
            // NameNotFoundException marks it absent.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An integer meta-data entry of the manifest's application, 0 when absent. */
    public static int getMetaDataByInt(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt(key);
        } catch (Exception e) {
            DLog.e(e);
            return 0;
        }
    }
}
