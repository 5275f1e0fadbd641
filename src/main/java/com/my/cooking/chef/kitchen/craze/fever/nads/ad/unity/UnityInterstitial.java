/*
 * Interstitial adapter over Unity Ads. It loads the shared UnityAdSdk.interstitialZoneID instead
 * of adData.adId, so every UnityInterstitial slot requests the same placement. The zone id is read
 * when loadAd runs, and show plays the ad unrewarded after the base class's show.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.unity3d.ads.UnityAds;

/**
 * Interstitial adapter on Unity Ads; it loads UnityAdSdk.interstitialZoneID.
 */
public class UnityInterstitial extends InterstitialAdAdapter {
	private UnityAds ad;

	@Override
	public void loadAd() {
		ad = new UnityAds(AppStart.mApp, UnityAdSdk.interstitialZoneID, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		ad.show(false);
	}

	@Override
	public String getName() {
		return "unityads";
	}
}
