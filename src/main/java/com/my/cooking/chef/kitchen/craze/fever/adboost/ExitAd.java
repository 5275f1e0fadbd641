/*
 * Single exit ad for the whole process, created by a holder class on first use. Building it
 * creates the ExitAdapter and starts loading at once with AppStart.mApp. The adapter's callbacks
 * pass load, exit, no, click and error events to the ExitListener set at the time each fires. A
 * listener set after getInstance therefore still gets later events. show asks the adapter to
 * display and logs any exception instead of throwing it.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.ExitAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.ExitAdapterListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.ExitListener;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * exit ad
 */
public class ExitAd implements Ad {

    private final ExitAdapter adapter;
    private ExitListener listener;
    public boolean hasShowExit;

    /**
     * The JVM runs this holder's initializer once, on the first getInstance call, even when
     * several calls arrive at the same moment.
     */
    private static class SingletonHolder {
        private static final ExitAd instance = new ExitAd();
    }

    private ExitAd() {
        adapter = new ExitAdapter();
        // Loading starts here, so the first getInstance call sends the request, using
        // AppStart.mApp as it is at that moment.
        loadAd();
    }

    public static ExitAd getInstance() {
        return SingletonHolder.instance;
    }

    public void setAdListener(final ExitListener listener) {
        this.listener = listener;
    }

    public void show() {
        try {
            if (adapter != null) {
                adapter.show();
            }
        } catch (Exception e) {
            DLog.e("Interstitial show e", e);
        }
    }

    @Override
    public void loadAd() {
        adapter.setExitAdapterListener(new ExitAdapterListener() {
            @Override
            public void onAdLoaded(final AdAdapter adAdapter) {
                // Unlike the other callbacks, this one first runs the base listener's own
                // handling.
                super.onAdLoaded(adAdapter);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onExitClicked(AdAdapter adapter) {
                if (listener != null) {
                    listener.onExit();
                }
            }

            @Override
            public void onNoClicked(AdAdapter adapter) {
                if (listener != null) {
                    listener.onNo();
                }
            }

            @Override
            public void onAdClicked(final AdAdapter adAdapter) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdError(final AdAdapter adAdapter, final AdError adError) {
                // A null error is dropped, so the listener is not told in that case.
                if (listener != null && adError != null) {
                    listener.onAdError(adError.getErrorMessage());
                }
            }
        });
        adapter.loadExitAd(AppStart.mApp);
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getPlacementId() {
        // Uses the interstitial key as its placement id, not PAGE_EXIT.
        return AdType.INTERSTITIAL;
    }
}
