/*
 * Writes a debug log line describing an ad, adding priority, score and impression counts when the
 * ad is an AdsData.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.util;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;

public class NGLog {
    public static void d(String des, AdBase adBase) {
        try {
            AdsData adsData = (AdsData) adBase;
            if (DLog.isDebug()) {
                DLog.d(des + adsData.name + "_" + adsData.type+ "_" + adsData.adId+ " -priority: " + adsData.current_priority+" -score: " +adsData.score+"_max_impressions: " +adsData.current_impressions.max_impressions+"_had_impressions: " +adsData.current_impressions.had_impressions);
            }
        } catch (Exception e) {
            // Reached when the cast fails or a field read throws, such as a null
            // current_impressions. Only name, type and id are logged then.
            if (DLog.isDebug()){
                DLog.d(des + adBase.name + "_" + adBase.type+ "_" + adBase.adId);
            }
        }
    }

}
