/*
 * Turns the next banner ad into a clickable view and reports back through an AdAdapterListener.
 * loadBannerAd takes the ad on the calling thread and delivers it on the main thread. showAd then
 * reports the impression of the last ad loaded.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.adapter;

import android.content.Context;
import android.view.View;

import com.my.cooking.chef.kitchen.craze.fever.adboost.AdError;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdType;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

/**
 * Self banner: the next "banner" ad as a view.
 */
public class BannerAdapter extends AdAdapter {

    private AdAdapterListener listener;

    public void setAdSize(AdSize adSize) {
        // BannerAdView lays the view out at its size; the picture is the ad's landscape image.
    }

    public void setAdAdapterListener(AdAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread: onAdLoaded with the view, or onAdError NO_FILL without data.
     */
    public void loadBannerAd(final Context context) {
        // The ad is taken before posting, so it is used up even if no listener is set.
        final SelfAdData data = DataAdapter.getNextSelfAdData(AdType.BANNER);
        BaseAgent.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read once when the task runs, so a listener set after
                // loadBannerAd but before the post runs still gets the answer.
                final AdAdapterListener l = listener;
                if (data == null) {
                    if (l != null) l.onAdError(BannerAdapter.this, AdError.NO_FILL);
                    return;
                }
                adData = data;
                // Type l asks for a landscape image; when there is none, the icon is shown.
                View view = createAdView(context, data, "l");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reported under BANNER and opens the ad before the listener
                        // hears of it.
                        clickAd(v.getContext(), data, AdType.BANNER);
                        if (l != null) l.onAdClicked(BannerAdapter.this);
                    }
                });
                if (l != null) l.onAdLoaded(BannerAdapter.this, view);
            }
        });
    }

    /**
     * The view is attached on load; showing reports the impression.
     */
    public void showAd() {
        if (adData != null) {
            EventUtils.event(AdType.BANNER, adData.page, EventUtils.SHOW, adData);
        }
    }
}
