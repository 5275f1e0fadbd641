/*
 * Rewarded video on Chartboost follows the same load path as the interstitial; only show differs,
 * passing needRewarded.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.chartboost;

import com.chartboost.sdk.Chartboost;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * Rewarded-video adapter on Chartboost; the ad id is the location.
 */
public class ChartBoostVideo extends VideoAdAdapter {
	private Chartboost ad;

	@Override
	public void loadAd() {
		// Because ad is replaced on each load, show uses the object from the latest load.
		ad = new Chartboost(AppStart.mApp, adData.adId, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// needRewarded goes straight to the SDK show.
		ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "chartboost";
	}
}
