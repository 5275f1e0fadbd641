// Stand-in for the AdColony SDK: an ad per zone id (banner, interstitial, rewarded, native) that
// answers as PlaceholderAd says.
package com.adcolony.sdk;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * Unlike the static AdColony class, each instance here is one ad.
 */
public class AdColony extends PlaceholderAd {
    public AdColony(Context context, String zoneId, Listener listener) {
        super(context, zoneId, listener);
    }
}
