package com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.unity3d.ads.UnityAds;

/**
 * Interstitial adapter on Unity Ads; it loads UnityAdSdk.interstitialZoneID.
 */
public class UnityInterstitial extends InterstitialAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		UnityAds.load(UnityAdSdk.interstitialZoneID, UnityVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		UnityAds.show(UnityAdSdk.interstitialZoneID, false, UnityVideo.listen(this));
	}

	@Override
	public String getName() {
		return "unityads";
	}
}
