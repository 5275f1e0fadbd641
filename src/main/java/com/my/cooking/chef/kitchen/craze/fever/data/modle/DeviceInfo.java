/*
 * Collects the device fields of an analytics record. The constructor calls update once, and each
 * later update call reads every value again from the system, so a change of locale, time zone or
 * ad id shows only after another call.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.modle;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.my.cooking.chef.kitchen.craze.fever.utils.CommonUtils;

import java.util.Locale;
import java.util.TimeZone;

import static com.my.cooking.chef.kitchen.craze.fever.data.modle.ApkInfo.str;

/**
 * Device fields of an analytics record; every field is "" when unknown.
 */
public class DeviceInfo {
    public String gid = "", reg = "", lang = "", osv = "", tzone = "", model = "", tid = "", user_agent = "", resolution = "";
    /**
     * The context is kept so that update can query the system again later.
     */
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
        update();
    }

    public void update() {
        Locale locale = Locale.getDefault();
        // A null ad id becomes "" through str.
        gid = str(CommonUtils.getPlayAdId(context));
        // The country and language come from the default locale, so they can be "" when the locale
        // does not set them.
        reg = locale.getCountry();
        lang = locale.getLanguage();
        osv = str(Build.VERSION.RELEASE);
        tzone = TimeZone.getDefault().getID();
        model = str(Build.MODEL);
        tid = str(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        user_agent = str(System.getProperty("http.agent"));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The size is width by height in pixels, for example "1080x1920".
        resolution = dm.widthPixels + "x" + dm.heightPixels;
    }
}
