/*
 * Single entry point for analytics. adjustTrack sends an event token straight to Adjust, while
 * sendEvent and sendEventWithParam report named events through SDKAgent, optionally with one
 * key/value pair.
 */
package com.garlavel.libqixununity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.my.cooking.chef.kitchen.craze.fever.SDKAgent;

import java.util.concurrent.ConcurrentHashMap;

public class GarlaVelSDK {

    private static GarlaVelSDK mSigleInstance = null;

    private GarlaVelSDK() {
    }

    public static GarlaVelSDK instance() {
        if (mSigleInstance == null) {
            synchronized (GarlaVelSDK.class) {
                if (mSigleInstance == null) {
                    mSigleInstance = new GarlaVelSDK();
                }
            }
        }
        return mSigleInstance;
    }

    public void adjustTrack(String eventName) {
        Adjust.trackEvent(new AdjustEvent(eventName));
    }

    /**
     * A parameter is attached only when both key and value are non-null. For example, ("level_up",
     * "level", null) is sent with a null map, exactly like sendEvent("level_up"). Otherwise the
     * map holds exactly one entry.
     */
    public void sendEventWithParam(@NonNull String eventName, @Nullable String paramKey, @Nullable String paramValue) {
        if (paramKey == null || paramValue == null) {
            SDKAgent.trackEvent(eventName, null);
        } else {
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            map.put(paramKey, paramValue);
            SDKAgent.trackEvent(eventName, map);
        }
    }

    public void sendEvent(String eventName) {
        sendEventWithParam(eventName, null, null);
    }
}
