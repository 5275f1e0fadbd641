// Stand-in for the Facebook Audience Network SDK: an ad per placement id (banner, interstitial,
// rewarded video, native) that answers as PlaceholderAd says.
package com.facebook.ads;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

public class AudienceNetworkAds extends PlaceholderAd {
    public AudienceNetworkAds(Context context, String placementId, Listener listener) {
        super(context, placementId, listener);
    }
}
