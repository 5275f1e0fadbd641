// Stand-in for the Facebook bidding kit: a bidder per placement id. A bid request answers on the
// main looper: a bid when the placement id is non-empty, its price the number after the id's last
// ':' (0 when none), else a failure.
package com.facebook.biddingkit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Bidder {
    public interface Listener {
        void onBid(double price);
        void onBidFailed(String msg);
    }

    private final String placementId;

    public Bidder(String placementId) {
        this.placementId = placementId;
    }

    public void requestBid(Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onBidFailed("empty placement id");
                return;
            }
            int i = placementId.lastIndexOf(':');
            listener.onBid(i < 0 ? 0 : Double.parseDouble(placementId.substring(i + 1)));
        });
    }
}
