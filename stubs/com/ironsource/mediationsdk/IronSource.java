// Stand-in for the ironSource ad SDK: an ad per placement name (interstitial, rewarded video) that
// answers as PlaceholderAd says.
package com.ironsource.mediationsdk;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * ironSource's own IronSource is static; it makes no ad objects.
 */
public class IronSource extends PlaceholderAd {
    public IronSource(Context context, String placement, Listener listener) {
        super(context, placement, listener);
    }
}
