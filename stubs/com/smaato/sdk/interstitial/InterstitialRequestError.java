// Stand-in for the Smaato ad SDK: a failed interstitial load.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
    private final String adSpaceId;

    InterstitialRequestError(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    @Override
    public String toString() {
        return "NO_AD_AVAILABLE for ad space '" + adSpaceId + "'";
    }
}
