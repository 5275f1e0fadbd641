/*
 * Video adapter over Unity Ads. It loads the shared UnityAdSdk.rewardedZoneID rather than the
 * slot's ad id, so all UnityVideo slots use one placement. The zone id is read when loadAd runs,
 * and show forwards needRewarded after the base class's show.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.unity3d.ads.UnityAds;

/**
 * Rewarded-video adapter on Unity Ads; it loads UnityAdSdk.rewardedZoneID.
 */
public class UnityVideo extends VideoAdAdapter {
	private UnityAds ad;

	@Override
	public void loadAd() {
		ad = new UnityAds(AppStart.mApp, UnityAdSdk.rewardedZoneID, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "unityads";
	}
}
