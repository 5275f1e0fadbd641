/*
 * Application subclass that runs before any activity and fills the shared state the rest of the
 * app reads. It stores itself and a new AppCache in AppStart, notes the start time, and parses
 * assets/settings.json. It then copies the "app" section into Constant: ids, domain, cache folder,
 * policy flag and one MarketInfo per market entry. Every later read of AppStart.settings or
 * Constant depends on this order.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

import android.app.Application;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.data.utils.GDPR;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Sets up AppStart (application, cache, settings from assets/settings.json) and Constant from the "app" section.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppStart.mApp = this;
        AppStart.cache = new AppCache(this);
        // Taken before the settings are read, so the "delay" counted by AppStart.isDelay starts
        // here.
        AppStart.getInstance().startTime = System.currentTimeMillis();
        try {
            AppStart.settings = new JSONObject(readAsset("settings.json"));
        } catch (Exception e) {
            // On a missing or malformed file AppStart.settings keeps its initial empty object, and
            // the steps below fall back to their defaults.
            DLog.e("settings.json not read", e);
        }
        JSONObject app = AppStart.settings.optJSONObject("app");
        if (app == null) {
            app = new JSONObject();
        }
        Constant.appkey = app.optString("appkey");
        Constant.pubid = app.optString("pubid");
        Constant.fineadboost_id = app.optString("fineadboost_id");
        Constant.currentDomain = app.optString("domain");
        // Ends with "/" so callers can append a file name directly, as ImgLoaderTest does with the
        // MD5 name.
        Constant.publicResourceDir = new File(getFilesDir(), "public").getPath() + "/";
        // a player who answered before has "age_policy" false in the cache, and "gdpr_disagree" true for disagree
        Constant.agreePolicy = !AppStart.cache.getBoolean("age_policy", true) && !GDPR.disagreePolicy();
        JSONObject markets = app.optJSONObject("markets");
        if (markets != null) {
            // Each key becomes a MarketInfo under the same name; entries whose value is not an
            // object are skipped.
            for (Iterator<String> it = markets.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject m = markets.optJSONObject(name);
                if (m != null) {
                    MarketInfo info = new MarketInfo();
                    info.pkgname = m.optString("pkgname");
                    info.uri = m.optString("uri");
                    info.weburl = m.optString("weburl");
                    Constant.marketInfos.put(name, info);
                }
            }
        }
    }

    /**
     * Reads the whole asset in 8 KB chunks and decodes it as UTF-8. The stream is closed in the
     * finally block even when reading fails, and the exception goes to the caller.
     */
    private String readAsset(String name) throws Exception {
        InputStream in = getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
