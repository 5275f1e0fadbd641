/*
 * Wraps SDKAgent's ad calls behind one process-wide instance and forwards ad lifecycle events to
 * Unity. init must run first: it stores the Activity that the banner, play-icon and native calls
 * hand to SDKAgent, and it registers the listener. Each listener callback sends the ad's type plus
 * a fixed status string through Android2Unity. Video, play-icon and native calls always use the
 * placement "main". Interstitial overloads that take no type pass 0.
 */
package com.garlavel.libqixununity;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.garlavel.libqixununity.bridge.Android2Unity;
import com.my.cooking.chef.kitchen.craze.fever.AdListener;
import com.my.cooking.chef.kitchen.craze.fever.SDKAgent;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;

public class AdsManager {

    private static AdsManager mSigleInstance = null;
    private Activity mActivity;

    /**
     * The instance is created lazily on the first call. The second null check, made under the
     * class lock, keeps two threads that both saw null from each building an instance.
     */
    public static AdsManager instance() {
        if (mSigleInstance == null) {
            synchronized (AdsManager.class) {
                if (mSigleInstance == null) {
                    mSigleInstance = new AdsManager();
                }
            }
        }
        return mSigleInstance;
    }

    private AdsManager() {
    }

    /**
     * A single listener is handed to SDKAgent in init. Not-found and error both map to the same
     * AdsFailed status, so Unity cannot tell them apart. The load-succeeded, not-found and error
     * callbacks skip the super call.
     */
    private AdListener listener = new AdListener() {
        public static final String Tag = "JAVA_AdListener";

        @Override
        public void onAdInit(AdBase base, String msg) {
            super.onAdInit(base, msg);
            Log.i(Tag + " Init", base.type + "  msg: " + msg);
        }

        @Override
        public void onAdStartLoad(AdBase base) {
            super.onAdStartLoad(base);
            Log.i(Tag + " Loading", base.type);
        }

        @Override
        public void onAdLoadSucceeded(AdBase base) {
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsLoaded");
            Log.i(Tag + " Loaded", base.type);
        }

        @Override
        public void onAdNoFound(AdBase base) {
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsFailed");
            Log.i(Tag + " NoFound", base.type);
        }

        @Override
        public void onAdShow(AdBase base) {
            super.onAdShow(base);
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsExpanded");
            Log.i(Tag + " Show", base.type);
        }

        // onAdView and onAdViewEnd only call super and send nothing to Unity.
        @Override
        public void onAdView(AdBase base) {
            super.onAdView(base);

        }

        @Override
        public void onAdClicked(AdBase base) {
            super.onAdClicked(base);
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsClicked");
            Log.i(Tag + " Click", base.type);

        }

        @Override
        public void onAdViewEnd(AdBase base) {
            super.onAdViewEnd(base);
        }

        @Override
        public void onAdClosed(AdBase base) {
            super.onAdClosed(base);
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsCollapsed");
            Log.i(Tag + " Closed", base.type);
        }

        @Override
        public void onRewarded(AdBase base) {
            super.onRewarded(base);
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsRewarded");
            Log.i(Tag + " Reward", base.type);
        }

        @Override
        public void onAdError(AdBase base, String msg, Exception e) {
            Android2Unity.instance().callUnity3DAdsCallbak(base.type, "AdsFailed");
            Log.i(Tag + " Error", base.type + "  msg: " + msg);

        }
    };

    /**
     * Must run before any method that uses mActivity, since mActivity is null until then;
     * showPlayIconAds would throw on a null mActivity. Calling it again replaces the Activity and
     * registers the same listener again.
     */
    public void init(Activity activity) {
        mActivity = activity;
        SDKAgent.setAdListener(listener);
    }

    public void showBanner() {
        SDKAgent.showBanner(mActivity);
    }

    public void hideBanner() {
        SDKAgent.hideBanner(mActivity);
    }

    public void showInterstitial(String placement, int type) {
        SDKAgent.showInterstitial(placement, type);
    }

    /**
     * The type defaults to 0, so showInterstitial("level_end") becomes
     * showInterstitial("level_end", 0).
     */
    public void showInterstitial(String placement) {
        showInterstitial(placement, 0);
    }

    /**
     * autoPlay, timeout and type go to SDKAgent unchanged.
     */
    public void showInterstitial(boolean autoPlay, int timeout, String placement, int type) {
        SDKAgent.showInterstitial(autoPlay, timeout, placement, type);
    }

    public void showInterstitial(boolean autoPlay, int timeout, String placement) {
        showInterstitial(autoPlay, timeout, placement, 0);
    }

    public void hideInterstitial() {
        SDKAgent.hideInterstitial();
    }

    public boolean hasInterstitial(String placement) {
        return SDKAgent.hasInterstitial(placement);
    }

    public void showVideoAds() {
        SDKAgent.showVideo("main");
    }

    public boolean hasVideoAds() {
        return SDKAgent.hasVideo("main");
    }

    /**
     * The rectangle passes through as given, followed by a fixed 0 and the current screen size in
     * pixels, read fresh on every call. On a 1080x1920 display, for example, SDKAgent receives
     * 1080 and 1920.
     */
    public void showPlayIconAds(int x, int y, int width, int height) {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        SDKAgent.showPlayIcon(mActivity, x, y, width, height, 0, metrics.widthPixels, metrics.heightPixels, "main");
    }

    public boolean hasPlayIconAds() {
        return SDKAgent.hasPlayIcon("main");
    }

    public void hidePlayIconAds() {
        SDKAgent.hidePlayIconAd(mActivity,"main");
    }

    public void showNativeAds(int x, int y, int width, int height) {
        SDKAgent.showNative(mActivity, x, y, width, height, "main");
    }

    public boolean hasNativeAds() {
        return SDKAgent.hasNative("main");
    }

    /**
     * Unlike hidePlayIconAds, no placement is passed here, only the Activity.
     */
    public void hideNativeAds() {
        SDKAgent.hideNative(mActivity);
    }
}
