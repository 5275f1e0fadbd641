// Stand-in for the Google Mobile Ads (AdMob) SDK: an ad per ad unit id (banner, interstitial,
// rewarded, native) that answers as PlaceholderAd says.
package com.google.android.gms.ads;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

public class MobileAds extends PlaceholderAd {
    public MobileAds(Context context, String unitId, Listener listener) {
        super(context, unitId, listener);
    }
}
