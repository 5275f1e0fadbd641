// Stand-in for the Smaato ad SDK: unified-bidding prebids. Answers through the main looper: a bid
// (no price is known here, so 0) for a non-empty ad space id, an error for an empty one.
package com.smaato.sdk.ub;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UnifiedBidding {
    public interface PrebidListener {
        void onPrebidResult(UBBid bid, UBBidRequestError error);
    }

    public static void prebidBanner(String adSpaceId, UBBannerSize size, PrebidListener listener) {
        // The size is ignored and the bid is asked as for an interstitial; Smaato's prebid uses
        // the size.
        prebidInterstitial(adSpaceId, listener);
    }

    public static void prebidInterstitial(final String adSpaceId, final PrebidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) listener.onPrebidResult(null, new UBBidRequestError("NO_AD_SPACE_ID"));
            else listener.onPrebidResult(new UBBid(0f), null);
        });
    }
}
