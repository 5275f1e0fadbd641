/*
 * Parses the selfads settings into a fresh AdConfig and swaps it in as the singleton. The per-type
 * ad lists and native entries it builds are handed to DataAdapter, which holds them from then on.
 * Each ad is prepared on the way: its type is defaulted, its icon url is resolved and its images
 * are cached. Pages then ask the singleton for online params and for the first style of a name
 * whose condition passes, and DataAdapter reuses passes for its own ad conditions.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import android.text.TextUtils;

import com.common.utils.DLog;
import com.common.utils.ImgLoader;
import com.google.gson.Gson;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Self-promotion config read from the "selfads" section of the bundled settings: online params
 * ("params"), condition styles ("styles") and the ads per type ("ads", "selfnative"), which go to
 * DataAdapter.
 */
public class AdConfig {
    /**
     * Replaced as a whole by initFromJson, so code that kept the old instance keeps reading the
     * old params and styles.
     */
    private static AdConfig instance = new AdConfig();
    private JSONObject params = new JSONObject();
    private final List<ConditionStyle> styles = new ArrayList<>();

    public static AdConfig getInstance() {
        return instance;
    }

    /** Safe to call again: each call replaces the config and the ads with what the settings hold. */
    public static void initFromJson() {
        // The page templates ship in the assets folder "adboost".
        SelfConstant.templatePath = "adboost";
        SelfConstant.upZipTemplatePath = "android_asset/" + SelfConstant.templatePath;
        JSONObject json = AppStart.settings.optJSONObject("selfads");
        // Without a selfads section nothing else changes: the old instance and the ads DataAdapter
        // already holds stay in place, and only the template paths above are set.
        if (json == null) return;
        AdConfig config = new AdConfig();
        Map<String, List<SelfAdData>> ads = new HashMap<>();
        List<SelfNativeData> natives = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if (json.has("params")) config.params = json.getJSONObject("params");
            JSONArray array = json.optJSONArray("styles");
            for (int i = 0; array != null && i < array.length(); i++) {
                // Gson fills each ConditionStyle by field name from one element of the styles
                // array.
                config.styles.add(gson.fromJson(array.getJSONObject(i).toString(), ConditionStyle.class));
            }
            JSONObject types = json.optJSONObject("ads");
            Iterator<String> keys = types == null ? null : types.keys();
            while (keys != null && keys.hasNext()) {
                String type = keys.next();
                // Each key of ads names a type and maps to an array of ads; Arrays.asList gives a
                // fixed-size list, so these lists cannot be grown later.
                List<SelfAdData> list = Arrays.asList(gson.fromJson(types.getJSONArray(type).toString(), SelfAdData[].class));
                for (SelfAdData data : list) prepare(data, type);
                ads.put(type, list);
            }
            array = json.optJSONArray("selfnative");
            if (array != null) natives.addAll(Arrays.asList(gson.fromJson(array.toString(), SelfNativeData[].class)));
            for (SelfNativeData data : natives) {
                // A native entry without contents gets an empty list, so DataAdapter.filter can
                // iterate it without a null check.
                if (data.contents == null) data.contents = new ArrayList<>();
                for (SelfAdData ad : data.contents) prepare(ad, "selfnative");
            }
        } catch (Exception e) {
            // A parse error stops reading at that point, but whatever was read before it is still
            // installed below, so one bad entry can leave later types or native entries out.
            DLog.e("selfads settings error", e);
        }
        // The new config is published only after it has been filled.
        instance = config;
        DataAdapter.setData(ads, natives);
    }

    /**
     * Fills the ad type and the res its events report (its icon), resolves the icon path against
     * the image domain and starts caching the images.
     */
    private static void prepare(SelfAdData data, String type) {
        // An ad keeps its own adtype when it has one; otherwise it takes the key it was listed
        // under, or selfnative for native contents.
        if (TextUtils.isEmpty(data.adtype)) data.adtype = type;
        // res is overwritten with icon on every ad, whatever the settings held for res.
        data.res = data.icon;
        data.iconurl = Constant.getUrlResource(Constant.currentDomain, data.iconurl);
        // Caching starts at load time so that pages can later find the local file through
        // WebviewModelView.imageUrl.
        ImgLoader.getInstance().cacheImg(data.iconurl);
        data.cacheImage();
    }

    /** The online param of that key, or null when the settings have none. */
    public String getAppParams(String key) {
        // isNull is true both for a missing key and for a JSON null, so either case gives null
        // rather than the empty string optString would return; any other value comes back as a
        // string, e.g. 3 as "3".
        return params.isNull(key) ? null : params.optString(key);
    }

    /** The first style of that name whose condition passes, or null. */
    public ConditionStyle getConditionStyleByName(String name) {
        // Styles are tried in settings order and several may share a name, each with its own
        // condition; the first that passes wins, e.g. [A if x, A] gives the second A when x fails.
        for (ConditionStyle style : styles) {
            if (style.name != null && style.name.equals(name) && passes(style.condition)) return style;
        }
        return null;
    }

    /**
     * An empty or null condition passes without calling ConditionUtils; DataAdapter applies this
     * same test to each ad.
     */
    static boolean passes(String condition) {
        return TextUtils.isEmpty(condition) || ConditionUtils.app(condition, null, null, null);
    }
}
