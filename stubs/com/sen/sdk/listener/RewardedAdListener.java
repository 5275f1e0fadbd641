// Stand-in for the SEN ad SDK: the rewarded-video listener.
package com.sen.sdk.listener;

import com.sen.sdk.model.SENError;

public interface RewardedAdListener {
    void onRewardedAdOpened(String placementId);
    void onRewardedAdStarted(String placementId);
    void onRewardedAdEnded(String placementId);
    void onRewardedAdClosed(String placementId);
    void onRewardedAdAvailabilityChanged(String placementId, boolean available, SENError e);
    void onRewardedAdRewarded(String placementId, String rewardId, String rewardName, String rewardValue);
    void onRewardedAdShowFailed(String placementId, SENError e);
    void onRewardedAdClicked(String placementId, String rewardId);
}
