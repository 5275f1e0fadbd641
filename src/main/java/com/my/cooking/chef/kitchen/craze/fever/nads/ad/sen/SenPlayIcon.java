/*
 * Adapts the SEN play-icon ad to the app's PlayIconAdapter flow. loadAd checks SenSDK.isInitAd,
 * reports the start, registers a listener built by createAdListener and asks SEN to prepare the
 * placement. The listener's callbacks then update the inherited loading and ready flags and
 * forward each event to adsListener. isReady asks SEN directly rather than reading the ready flag.
 * show and hidePlayIconAd work on the FrameLayout held by the PlayIconManager singleton, so that
 * layout must be set before either call has any effect; every method maps adData.adId to a
 * placement through SenSDK.getSenPlacementId.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen;

import android.app.Activity;
import android.widget.FrameLayout;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.PlayIconAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.PlayIconManager;
import com.sen.sdk.listener.PlayIconAdListener;
import com.sen.sdk.model.SENError;
import com.sen.sdk.sen.SEN;

public class SenPlayIcon extends PlayIconAdapter {
    @Override
    public void loadAd() {
        // Until SEN reports a successful init, the load fails at once with an error and no start
        // event is sent.
        if (!SenSDK.isInitAd){
            loading=false;
            ready=false;
            adsListener.onAdError(adData, "senError: SenSdk is Uninitialized completion return!!!", null);
            return;
        }
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            // onAdStartLoad is sent first. The listener is set before prepare, so the availability
            // result for this placement reaches this adapter.
            adsListener.onAdStartLoad(adData);
            SEN.setPlayIconOfferListener(createAdListener());
            SEN.preparePlayIconAd(senPlacementId);
        } catch (Exception e) {
            // The started load ends in an error.
            loading=false;
            ready=false;
            DLog.e(e);
            adsListener.onAdError(adData, "senError: " + e, e);
        }
    }

    @Override
    public boolean isReady() {
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            // Availability comes from SEN itself, so it can differ from the ready flag. Any
            // exception from SEN counts as not ready.
            boolean available = SEN.isPlayIconAdAvailable(senPlacementId);
            if (!available) {
                DLog.d("SenPlayIcon_isPlayIconAdAvailable -> false!");
                return false;
            }
        } catch (Exception e) {
            DLog.e(e);
            return false;
        }
        return true;
    }

    private PlayIconAdListener createAdListener() {
        // Each load builds a new listener bound to this adapter's adData. Apart from loadAd's
        // error paths, only these callbacks change loading and ready in this class.
        return new PlayIconAdListener() {
            @Override
            public void onPlayIconAdDisplayed(String placementId) {
                // Once the icon is on screen, both flags are cleared before the show is reported.
                loading=false;
                ready=false;
                adsListener.onAdShow(adData);
            }

            @Override
            public void onPlayIconAdHided(String placementId) {
                // Hiding only reports the close and leaves both flags as they are.
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onPlayIconAdAvailabilityChanged(String placementId, boolean available, SENError e) {
                // Any availability change ends the pending load; when the ad is available, ready
                // is set and success is reported.
                loading = false;
                if (available) {
                    ready = true;
                    adsListener.onAdLoadSucceeded(adData);
                } else {
                    ready = false;
                    // Only error code 509 is reported as no-fill. Any other error, or none, is
                    // reported as an error.
                    if (e != null) {
                        // 509: no ad available
                        if (e.getErrorCode() == 509) {
                            adsListener.onAdNoFound(adData);
                        } else {
                            DLog.d("SenVideo_available: -> false!ad: " + e);
                            adsListener.onAdError(adData, "senError: " + e, null);
                        }
                    } else {
                        DLog.d("SenVideo_available: -> false!ad: " + e);
                        adsListener.onAdError(adData, "senError: " + e, null);
                    }
                }
                
            }

            @Override
            public void onPlayIconAdClicked(String placementId, String assetId) {
                // A click clears loading but leaves ready unchanged.
                loading=false;
                adsListener.onAdClicked(adData);
            }

            @Override
            public void onPlayIconAdDisplayFailed(String placementId, SENError e) {
                // A failed display resets both flags and reports an error without an exception
                // object.
                loading=false;
                ready=false;
                adsListener.onAdError(adData, "senError: " + e, null);
            }
        };
    }

    @Override
    public void show(Activity activity, int x, int y, int width, int height,
                     int translateX, int translateY, int alpha, String screenName) {
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        // When adId has no placement part, show does nothing and sends no event.
        if (senPlacementId==null){
            return;
        }
        try {
            // With no shared layout nothing is drawn, and exceptions are only logged, so show
            // never reports a failure to adsListener.
            FrameLayout frameLayout = PlayIconManager.getInstance().mFrameLayout;
            if (frameLayout!=null){
                SEN.showPlayIconAd(activity, senPlacementId, frameLayout ,x, y, width, height, translateX, translateY, alpha);
            }else{
                DLog.d("SenPlayIcon_showAd mFrameLayout is null !!");
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    @Override
    public void hidePlayIconAd(Activity activity) {
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        // Same guard as show: with no placement id the hide call is skipped silently.
        if (senPlacementId==null){
            return;
        }
        try {
            FrameLayout frameLayout = PlayIconManager.getInstance().mFrameLayout;
            if (frameLayout!=null){
                SEN.hidePlayIconAd(senPlacementId, activity, frameLayout);
            }else{
                DLog.d("SenPlayIcon_hidePlayIconAd mFrameLayout is null !!");
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }
    

    @Override
    public String getName() {
        return "sen";
    }
}
