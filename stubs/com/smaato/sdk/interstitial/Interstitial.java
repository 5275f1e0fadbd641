// Stand-in for the Smaato ad SDK: interstitial loads, answered through the main looper (loaded for
// a non-empty ad space id, an error for an empty one).
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Interstitial {
    public static void loadAd(final String adSpaceId, final EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) listener.onAdFailedToLoad(new InterstitialRequestError(adSpaceId));
            else listener.onAdLoaded(new InterstitialAd(listener));
        });
    }
}
