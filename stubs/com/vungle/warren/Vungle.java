// Stand-in for the Vungle ad SDK: an ad per placement id (interstitial, rewarded, native) that
// answers as PlaceholderAd says.
package com.vungle.warren;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * Vungle's own class is static, not one object per placement.
 */
public class Vungle extends PlaceholderAd {
    public Vungle(Context context, String placementId, Listener listener) {
        super(context, placementId, listener);
    }
}
