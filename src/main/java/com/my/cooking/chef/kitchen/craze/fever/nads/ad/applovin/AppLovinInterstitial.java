package com.my.cooking.chef.kitchen.craze.fever.nads.ad.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;

/**
 * Interstitial adapter on AppLovin; the ad id is the zone id.
 */
public class AppLovinInterstitial extends InterstitialAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		AppLovinSdk.loadAd(adData.adId, AppLovinVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		AppLovinSdk.showAd(adData.adId, false, AppLovinVideo.listen(this));
	}

	@Override
	public String getName() {
		return "applovin";
	}
}
