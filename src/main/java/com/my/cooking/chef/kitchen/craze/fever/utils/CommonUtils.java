/*
 * Reads the advertising id once, in the background, and caches it in a static field. The class is
 * reached only through reflection, so the code needs no compile-time link to that library. Callers
 * get whatever value is cached at the time of the call.
 */
package com.my.cooking.chef.kitchen.craze.fever.utils;

import android.content.Context;

import com.common.utils.DLog;
import com.common.utils.MiscUtils;

public class CommonUtils {

    /**
     * Named as a string and reached by reflection, so the class need not be on the build path.
     */
    private static final String CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
    /**
     * Volatile because the reader thread writes it while callers read it outside that thread.
     */
    private static volatile String playAdId = "";
    /**
     * Guarded by the method's lock; it is set before the thread starts, so at most one read is
     * ever started, even if that read fails.
     */
    private static boolean started;

    /**
     * The Google Play advertising id, "" until known. The first call starts reading it on a background
     * thread when Google Play services are present (the reading blocks, so never on the caller's thread).
     */
    public static synchronized String getPlayAdId(final Context context) {
        // checkClass comes first, so without the class nothing starts and every call returns the
        // initial value.
        if (!started && MiscUtils.checkClass(CLIENT)) {
            started = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Static call with the application context, so the thread holds no
                        // reference to an activity.
                        Object info = Class.forName(CLIENT).getMethod("getAdvertisingIdInfo", Context.class)
                                .invoke(null, context.getApplicationContext());
                        playAdId = String.valueOf(info.getClass().getMethod("getId").invoke(info));
                    } catch (Exception e) {
                        DLog.e("advertising id not read", e);
                    }
                }
            }).start();
        }
        // Returns at once; the first call gets the initial value because the thread has not
        // finished yet.
        return playAdId;
    }
}
