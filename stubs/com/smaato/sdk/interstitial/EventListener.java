// Stand-in for the Smaato ad SDK: interstitial events.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdLoaded(InterstitialAd ad);
    void onAdFailedToLoad(InterstitialRequestError error);
    void onAdOpened(InterstitialAd ad);
    void onAdClicked(InterstitialAd ad);
    void onAdClosed(InterstitialAd ad);
}
