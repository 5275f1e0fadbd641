/*
 * Adapts SEN rewarded video to VideoAdAdapter. loadAd refuses to run before SenSDK reports init,
 * then registers a fresh RewardedAdListener and prepares the placement derived from adData.adId.
 * The listener's callbacks set the inherited loading and ready flags and forward open, start,
 * reward, click, close and failure events to adsListener. isReady queries SEN's availability
 * rather than the ready flag, and show records the page on adData before asking SEN to play.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.sen.sdk.listener.RewardedAdListener;
import com.sen.sdk.model.SENError;
import com.sen.sdk.sen.SEN;

public class SenVideo extends VideoAdAdapter {


    @Override
    public void loadAd() {
        // If SEN is not initialised, the load fails at once with an error and no start event is
        // sent.
        if (!SenSDK.isInitAd){
            loading = false;
            ready = false;
            adsListener.onAdError(adData, "senError: SenSdk is Uninitialized completion return!!!", null);
            return;
        }
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            // The start is reported before the listener is set and the ad is prepared. An
            // exception from either step is reported as an error that carries the exception.
            adsListener.onAdStartLoad(adData);
            SEN.setRewardedAdListener(createRewardedListener());
            SEN.prepareRewardedAd(senPlacementId);
        } catch (Exception e) {
            loading = false;
            ready = false;
            DLog.e(e);
            adsListener.onAdError(adData, "senError: " + e, e);
        }
    }

    @Override
    public boolean isReady() {
        String senPlacementId = SenSDK.getSenPlacementId(adData.adId);
        try {
            // This answer comes from SEN, not from the ready flag. Any exception means not ready.
            boolean available = SEN.isRewardedAdAvailable(senPlacementId);
            if (!available) {
                DLog.d("SenVideo_isRewardedAdAvailable -> false!");
                return false;
            }
        } catch (Exception e) {
            DLog.e(e);
            return false;
        }
        return true;
    }


    private RewardedAdListener createRewardedListener() {
        return new RewardedAdListener() {

            @Override
            public void onRewardedAdOpened(String placementId) {
                // Opening the ad clears both flags, so this adapter no longer counts as loaded or
                // loading.
                loading = false;
                ready = false;
                adsListener.onAdShow(adData);
            }

            @Override
            public void onRewardedAdStarted(String placementId) {
                // The start of playback is reported as a view, separately from onAdShow on open.
                adsListener.onAdView(adData);
            }

            @Override
            public void onRewardedAdEnded(String placementId) {

            }

            @Override
            public void onRewardedAdClosed(String placementId) {
                // A close clears both flags again before it is reported.
                loading = false;
                ready = false;
                adsListener.onAdClosed(adData);
            }

            @Override  //in this method, you should check available to decide whether you can show ad
            public void onRewardedAdAvailabilityChanged(String placementId, boolean available, SENError e) {
                // Either outcome ends the pending load. Only code 509 becomes no-fill; other
                // errors, or none, are reported as errors.
                loading = false;
                if (available) {
                    ready = true;
                    adsListener.onAdLoadSucceeded(adData);
                } else {
                    ready = false;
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
            public void onRewardedAdRewarded(String placementId, String rewardId, String rewardName, String rewardValue) {
                // The reward is reported without SEN's reward id, name or value.
                adsListener.onRewarded(adData);
            }

            @Override
            public void onRewardedAdShowFailed(String placementId, SENError e) {
                // A failed show resets both flags and reports an error without an exception
                // object.
                loading = false;
                ready = false;
                adsListener.onAdError(adData, "senError: " + e, null);
            }

            @Override
            public void onRewardedAdClicked(String placementId, String rewardId) {
                adsListener.onAdClicked(adData);
            }
        };
    }


    @Override
    public void show(String page) {
        // The page is stored before the show call, so events fired during this show carry it in
        // adData.
        adData.page = page;
        try {
            // The placement id is passed to SEN even when it is null. Any exception is only
            // logged, and no event is sent.
            SEN.showRewardedAd(SenSDK.getSenPlacementId(adData.adId));
        } catch (Exception e) {
            DLog.e(e);
        }
    }


    @Override
    public String getName() {
        return "sen";
    }
}
