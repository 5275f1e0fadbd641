// Stand-in for the InMobi SDK: its version, and an ad per placement id (banner, interstitial,
// rewarded, native) that answers as PlaceholderAd says.
package com.inmobi.sdk;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * InMobi's own InMobiSdk is static setup only; its ads are separate classes.
 */
public class InMobiSdk extends PlaceholderAd {
    public static String getVersion() {
        return "7.2.8";
    }

    public InMobiSdk(Context context, String placementId, Listener listener) {
        super(context, placementId, listener);
    }
}
