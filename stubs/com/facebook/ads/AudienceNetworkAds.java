// Stand-in for the Facebook Audience Network SDK: an ad per placement id (banner, interstitial,
// rewarded video, native) that answers as PlaceholderAd says. A load keeps its test device id and
// logs it under "AudienceNetwork".
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import com.standin.ads.PlaceholderAd;

/**
 * The real AudienceNetworkAds only initializes the SDK; each instance here is itself an ad.
 */
public class AudienceNetworkAds extends PlaceholderAd {
    private String testDeviceId;

    public AudienceNetworkAds(Context context, String placementId, Listener listener) {
        super(context, placementId, listener);
    }

    public void load(String testDeviceId) {
        this.testDeviceId = testDeviceId;
        Log.i("AudienceNetwork", "load test device " + testDeviceId);
        load();
    }
}
