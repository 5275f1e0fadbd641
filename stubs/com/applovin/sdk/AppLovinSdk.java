// Stand-in for the AppLovin ad SDK: its version, and an ad per zone id (interstitial, rewarded)
// that answers as PlaceholderAd says.
package com.applovin.sdk;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * The real AppLovinSdk is a per-app singleton from getInstance, not an ad.
 */
public class AppLovinSdk extends PlaceholderAd {
    public static final String VERSION = "9.6.2";

    public AppLovinSdk(Context context, String zoneId, Listener listener) {
        super(context, zoneId, listener);
    }
}
