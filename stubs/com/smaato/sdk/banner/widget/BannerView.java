// Stand-in for the Smaato ad SDK: the banner view, a TextView "Ad". A load answers through the
// main looper: loaded for a non-empty ad space id, NO_AD_AVAILABLE for an empty one.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;

public class BannerView extends TextView {
    private EventListener listener;

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);
        void onAdFailedToLoad(BannerView bannerView, BannerError error);
        void onAdImpression(BannerView bannerView);
        void onAdClicked(BannerView bannerView);
        void onAdTTLExpired(BannerView bannerView);
    }

    public BannerView(Context context) {
        super(context);
        setText("Ad");
    }

    public void loadAd(final String adSpaceId, BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(adSpaceId)) listener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
            else listener.onAdLoaded(this);
        });
    }

    /**
     * Ignored here, while Smaato's sets how often the banner reloads.
     */
    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Only drops the listener, so a load already posted reports nothing; Smaato's destroy also
     * frees the banner.
     */
    public void destroy() {
        listener = null;
    }
}
