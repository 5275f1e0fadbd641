/*
 * Static holder for values BaseApplication copies out of the settings' "app" section, plus runtime
 * values such as the game level. It also has a helper that joins a domain and a path into one URL.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App values, filled from the settings' "app" section at app start.
 */
public class Constant {

    public static String appkey = "";
    public static String pubid = "";
    public static String fineadboost_id = "";
    /** Domain that relative image paths are resolved against. */
    public static String currentDomain = "";
    /** Folder of cached images, ends with "/". */
    public static String publicResourceDir = "";
    /** Keyed by market or feature name (e.g. "googleplay", "facebook"). */
    public static HashMap<String, MarketInfo> marketInfos = new HashMap<String, MarketInfo>();
    /** Packages seen installed while the app runs. */
    public static final List<String> INSTALL_PACKAGE_NAMES = new CopyOnWriteArrayList<String>();
    /**
     * Computed once in BaseApplication.onCreate from the cache and GDPR.disagreePolicy.
     */
    public static boolean agreePolicy;
    public static boolean isShowAgePolicy;
    /**
     * The value that "level" terms in ConditionUtils compare against.
     */
    public static int gameLevel;

    /** A path with a scheme is kept; otherwise it is joined to the domain with one "/". */
    public static String getUrlResource(String domain, String path) {
        // TextUtils.isEmpty covers null, so a null path comes back as null; an empty domain leaves
        // the path unchanged.
        if (TextUtils.isEmpty(path) || path.contains("://") || TextUtils.isEmpty(domain)) {
            return path;
        }
        boolean slash = domain.endsWith("/"), lead = path.startsWith("/");
        return slash && lead ? domain + path.substring(1) : slash || lead ? domain + path : domain + "/" + path;
    }
}
