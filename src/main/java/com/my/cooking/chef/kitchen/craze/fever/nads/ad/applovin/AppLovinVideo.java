/*
 * Each load builds a new AppLovinSdk object with a new AdEvents, whose callbacks set ready and
 * forward opens, rewards and closes to the adsListener.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * Rewarded-video adapter on AppLovin; the ad id is the zone id.
 */
public class AppLovinVideo extends VideoAdAdapter {
	private AppLovinSdk ad;

	@Override
	public void loadAd() {
		ad = new AppLovinSdk(AppStart.mApp, adData.adId, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// needRewarded is handed to the SDK show after the base show has run.
		ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "applovin";
	}
}
