// Stand-in for the Google Mobile Ads (AdMob) SDK: an ad per ad unit id (banner, interstitial,
// rewarded, native) that answers as PlaceholderAd says. A request keeps its test device id and
// maximum ad content rating and logs them under "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.standin.ads.PlaceholderAd;

/**
 * The real MobileAds is a static initializer with no ads; each instance here is one ad unit's ad.
 */
public class MobileAds extends PlaceholderAd {
    private String testDeviceId;
    private String maxAdContentRating;

    public MobileAds(Context context, String unitId, Listener listener) {
        super(context, unitId, listener);
    }

    public void load(String testDeviceId, String maxAdContentRating) {
        this.testDeviceId = testDeviceId;
        this.maxAdContentRating = maxAdContentRating;
        Log.i("AdMob", "request test device " + testDeviceId + " rating " + maxAdContentRating);
        load();
    }
}
