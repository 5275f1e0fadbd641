/*
 * Banner container that hands loading to a BannerAdapter and places the view the adapter returns
 * inside itself, sized by the chosen AdSize. setAdSize must come before loadAd for the adapter to
 * see the size. The listener field is read only when a callback fires. isReady reports whether the
 * last load succeeded, and showAd passes the call to the adapter.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.AdAdapterListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.BannerAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.AdListener;

/**
 * banner view
 */
@SuppressWarnings("unused")
public class BannerAdView extends RelativeLayout implements Ad {

    /**
     * Defaults to SMART_BANNER, so without setAdSize the banner fills the width and takes the
     * adaptive height.
     */
    private AdSize adSize;
    private AdListener adListener;
    /**
     * Cleared at the start of each load and on error; set only after the loaded view is attached.
     */
    private boolean isReady;
    private final BannerAdapter bannerAdapter;
    private View view;

    public BannerAdView(final Context context) {
        super(context);
        this.adSize = AdSize.SMART_BANNER;
        // One adapter serves the view's whole lifetime; each loadAd replaces its listener.
        this.bannerAdapter = new BannerAdapter();
        // Centres the banner horizontally and pins it to the bottom of this layout.
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public void setAdListener(final AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(final AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public void loadAd() {
        isReady = false;
        bannerAdapter.setAdSize(adSize);
        bannerAdapter.setAdAdapterListener(new AdAdapterListener() {
            @Override
            public void onAdClicked(final AdAdapter adAdapter) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(final AdAdapter adAdapter, final View adView) {
                // Example: SMART_BANNER gives width -1, which as a layout width means match
                // parent, with the adaptive height in pixels.
                final int width = adSize.getWidthInPixels(getContext());
                final int height = adSize.getHeightInPixels(getContext());
                view = adView;
                // Any earlier banner is removed, so only the newest ad view is shown.
                removeAllViews();
                addView(view, new ViewGroup.LayoutParams(width, height));
                isReady = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(final AdAdapter adAdapter, final AdError adError) {
                isReady = false;
                // A null error is not passed on, so the listener hears nothing in that case.
                if (adListener != null && adError != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }
        });
        bannerAdapter.loadBannerAd(getContext());
    }

    public boolean isReady() {
        return isReady;
    }

    public void showAd() {
        if (bannerAdapter != null) {
            bannerAdapter.showAd();
        }
    }

    @Override
    public void destroy() {
        // Detaches the view but keeps the adapter and leaves isReady unchanged.
        removeAllViews();
        this.view = null;
    }

    @Override
    public String getPlacementId() {
        // Returns the banner type key rather than an id per instance, so every BannerAdView
        // reports the same value.
        return AdType.BANNER;
    }
}
