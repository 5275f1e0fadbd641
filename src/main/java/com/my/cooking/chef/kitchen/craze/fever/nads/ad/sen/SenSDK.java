/*
 * Holds the process-wide SEN setup. initAd sets the GDPR flag from Constant.agreePolicy, reads the
 * app key from the manifest meta-data and starts SEN. The listener from createConfigListener sets
 * isInitAd to true only when SEN reports success. The ad adapters read isInitAd before loading and
 * call getSenPlacementId to map their adId to a SEN placement.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen;

import android.text.TextUtils;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.sen.sdk.listener.ConfigInitializerListener;
import com.sen.sdk.sen.SEN;

public class SenSDK {

    private static String appKey;
    public static boolean isInitAd = false;

    public static void initAd() {
        // isInitAd becomes true only in onInitSuccess, so any call made before success, or after a
        // failure, runs the whole setup again.
        if (isInitAd)
            return;

        if (Constant.agreePolicy) {
            SEN.setGDPR(false);
        } else {
            // 这里在初始化之前
            SEN.setGDPR(true);
        }
        try {
            AdManager.getInstance();
            appKey = AdManager.getAppMetaData(AppStart.mApp, "com.sensdk.android.API_KEY");
            if (DLog.isDebug()) DLog.d("SenSDK_senAppkey is : " + appKey);
            // Without an app key SEN is never started and isInitAd stays false, so every later
            // adapter load fails early.
            if (TextUtils.isEmpty(appKey)) {
                DLog.d("SenSDK_senAppkey is Empty return !!");
                return;
            }
            SEN.init(AppStart.mApp, appKey);
            // The config listener is set after SEN.init. Its callbacks are the only place in this
            // class that sets isInitAd to true.
            SEN.setConfigInitializerListener(createConfigListener());
        } catch (Exception e) {
            isInitAd = false;
            DLog.e(e);
        }
    }

    public static String getSenPlacementId(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        // Returns the text after the first underscore: "sen_123" gives "123", and "a_b_c" gives
        // "b_c". Input that is empty, has no underscore, or starts with one (index 0) gives null.
        int index = adId.indexOf("_");
        if (index > 0) {
            try {
                return adId.substring(index + 1);
            } catch (Exception e) {
                DLog.e(e);
            }
        }
        return null;
    }

    // 监听Sen初始化结果，更新isInitAd
    private static ConfigInitializerListener createConfigListener() {
        return new ConfigInitializerListener() {
            @Override
            public void onInitSuccess(boolean b) {
                if (DLog.isDebug()) DLog.d("SenSDK_init is : onInitSuccess!!!");
                isInitAd = true;
            }

            @Override
            public void onInitFailed(String msg) {
                if (DLog.isDebug()) DLog.d("SenSDK_init is : onInitFailed!!!: " + msg);
                isInitAd = false;
            }

            @Override
            public void onStillInProgressAfter15Secs() {

            }
        };
    }
}
