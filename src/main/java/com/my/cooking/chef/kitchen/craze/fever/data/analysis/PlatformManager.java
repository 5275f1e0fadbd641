/*
 * Reads attribution ids from the Adjust SDK on every call; nothing is cached here.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.analysis;

import com.adjust.sdk.Adjust;

/**
 * Ids that attribution platforms give this install.
 */
public class PlatformManager {

    /**
     * The Adjust device id, "" (never null) until Adjust has given one.
     */
    public static String getAdjustAdId() {
        String adid = Adjust.getAdid();
        return adid == null ? "" : adid;
    }
}
