/*
 * Static entry points for the game: lifecycle calls, the debug switch, ad show, hide and query
 * calls, and event tracking, each forwarded to NGAdsAgent, SelfAgent or DataAgent. It holds no
 * state of its own. onCreate must come first, because it sets BaseAgent.currentActivity, which
 * ExitAdapter.show later builds its dialog on. Ad loading starts only when onLoadAds is called.
 */
package com.my.cooking.chef.kitchen.craze.fever;

import android.app.Activity;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfAgent;
import com.my.cooking.chef.kitchen.craze.fever.data.DataAgent;
import com.my.cooking.chef.kitchen.craze.fever.nads.NGAdsAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK facade Unity's bridge calls. It forwards to NGAdsAgent, SelfAgent and DataAgent and maps
 * its argument order onto theirs.
 */
public class SDKAgent {

    /** Keeps the activity; the ad modules start in onLoadAds. */
    public static void onCreate(Activity activity) {
        BaseAgent.currentActivity = activity;
    }

    /** Shows the age policy on first start, otherwise starts the ad and self-promotion modules. */
    public static void onLoadAds(Activity activity) {
        NGAdsAgent.showAgePolicy(activity);
    }

    public static void onResume(Activity activity) {
        // Only resume and destroy reach SelfAgent; pause, start and stop go to NGAdsAgent alone.
        NGAdsAgent.onResume(activity);
        SelfAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        NGAdsAgent.onPause(activity);
    }

    public static void onStart(Activity activity) {
        NGAdsAgent.onStart(activity);
    }

    public static void onStop(Activity activity) {
        NGAdsAgent.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        NGAdsAgent.onDestroy(activity);
        SelfAgent.onDestroy(activity);
    }

    public static void setDebug(boolean debug) {
        // Sets the process-wide DLog switch, which turns debug logging on or off for every class
        // that logs through DLog.
        DLog.setDebug(debug);
    }

    public static void setAdListener(AdListener listener) {
        NGAdsAgent.setAdListener(listener);
    }

    public static void showBanner(Activity activity) {
        NGAdsAgent.showBanner(activity);
    }

    public static void hideBanner(Activity activity) {
        NGAdsAgent.hideBanner(activity);
    }

    public static boolean hasInterstitial(String placement) {
        return NGAdsAgent.hasInterstitial(placement);
    }

    /** type 1 (before a break) and 2 (after it) follow the before/after rules with no default delay; 0 shows at once. */
    public static void showInterstitial(String placement, int type) {
        // For example, type 0 calls the one-argument show, while type 2 becomes
        // showInterstitial(true, 0, placement, 2), with autoplay on and a timeout of 0.
        if (type == 0) {
            NGAdsAgent.showInterstitial(placement);
        } else {
            showInterstitial(true, 0, placement, type);
        }
    }

    public static void showInterstitial(boolean autoPlay, int timeout, String placement, int type) {
        // NGAdsAgent takes type before timeout, so the two swap places here, and a final 0 is
        // always passed.
        NGAdsAgent.showInterstitial(autoPlay, type, timeout, placement, 0);
    }

    public static void hideInterstitial() {
        NGAdsAgent.hideInterstitial();
    }

    public static boolean hasVideo(String placement) {
        return NGAdsAgent.hasVideo(placement);
    }

    public static void showVideo(String placement) {
        NGAdsAgent.showVideo(placement);
    }

    public static boolean hasPlayIcon(String placement) {
        return NGAdsAgent.hasPlayIcon(placement);
    }

    public static void showPlayIcon(Activity activity, int x, int y, int width, int height, int paddingLeft, int paddingTop, int paddingRight, String placement) {
        // Reordered: callers give x and y before width and height, but NGAdsAgent takes width and
        // height first; the padding values keep their order.
        NGAdsAgent.showPlayIcon(activity, width, height, x, y, paddingLeft, paddingTop, paddingRight, placement);
    }

    public static void hidePlayIconAd(Activity activity, String placement) {
        NGAdsAgent.hidePlayIconAd(activity, placement);
    }

    public static boolean hasNative(String placement) {
        return NGAdsAgent.hasNative(placement);
    }

    public static void showNative(Activity activity, int x, int y, int width, int height, String placement) {
        // Same reordering as showPlayIcon: width and height move ahead of x and y.
        NGAdsAgent.showNative(activity, width, height, x, y, placement);
    }

    public static void hideNative(Activity activity) {
        NGAdsAgent.hideNative();
    }

    public static void trackEvent(String eventName, ConcurrentHashMap<String, String> params) {
        DataAgent.trackEvent(eventName, params);
    }
}
