// Stand-in for the FineBoost ads SDK: an interstitial or rewarded ad per placement id that answers
// as PlaceholderAd says.
package com.fineboost.ads;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

public class FineBoostAd extends PlaceholderAd {
    public FineBoostAd(Context context, String placementId, Listener listener) {
        super(context, placementId, listener);
    }
}
