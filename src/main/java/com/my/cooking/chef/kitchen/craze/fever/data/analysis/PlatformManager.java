package com.my.cooking.chef.kitchen.craze.fever.data.analysis;

/**
 * Ids that attribution platforms give this install.
 */
public class PlatformManager {

    /**
     * The Adjust device id; the Adjust SDK used here hands out none, so it is "" (never null).
     */
    public static String getAdjustAdId() {
        return "";
    }
}
