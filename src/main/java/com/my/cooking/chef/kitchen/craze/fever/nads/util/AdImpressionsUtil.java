/*
 * Stores an ad's had_impressions count in AppStart.cache under a key that ends with today's date,
 * so a count read back on a later day starts fresh at zero. save writes the ad's current count and
 * setHadImpressions loads the stored count back into the ad. Both methods do nothing while
 * AppStart.cache is null.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.util;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdImpressionsUtil {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    public static void save(AdsData adsData) {
        if (AppStart.cache != null) {
            String key = buildCacheKey(adsData);
            AppStart.cache.putInt(key, adsData.current_impressions.had_impressions);
            if (DLog.isDebug()){
                DLog.d("NGAds_" + "AdImpressionsUtil_save_"+key+"___"+adsData.current_impressions.had_impressions);
            }
        }

    }

    public static void setHadImpressions(AdsData adsData) {
        if (AppStart.cache != null) {
            String key = buildCacheKey(adsData);
            // Defaults to 0 when today's key has no entry, for example on the first read after
            // midnight.
            adsData.current_impressions.had_impressions = AppStart.cache.getInt(key, 0);
            if (DLog.isDebug()){
                DLog.d("NGAds_" + "AdImpressionsUtil_setHadImpressions_"+key+"____"+adsData.current_impressions.had_impressions);
            }
        }
    }


    // Per-day key: type_name_adId_yyyyMMdd
    private static String buildCacheKey(AdsData adsData) {
        return adsData.type + "_" + adsData.name + "_" + adsData.adId+ "_" +dateFormat.format(new Date());
    }
}
