// Stand-in for the Chartboost ad SDK: its version, and an ad per location (interstitial, rewarded
// video) that answers as PlaceholderAd says.
package com.chartboost.sdk;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * The real Chartboost uses static calls keyed by location; each instance here is one ad.
 */
public class Chartboost extends PlaceholderAd {
    public static String getSDKVersion() {
        return "7.3.1";
    }

    public Chartboost(Context context, String location, Listener listener) {
        super(context, location, listener);
    }
}
