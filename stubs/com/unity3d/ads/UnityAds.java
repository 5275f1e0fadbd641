// Stand-in for the Unity Ads SDK: an ad per placement id (interstitial, rewarded) that answers as
// PlaceholderAd says.
package com.unity3d.ads;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * Unity's own UnityAds is static, not one object per placement.
 */
public class UnityAds extends PlaceholderAd {
    public UnityAds(Context context, String placementId, Listener listener) {
        super(context, placementId, listener);
    }
}
