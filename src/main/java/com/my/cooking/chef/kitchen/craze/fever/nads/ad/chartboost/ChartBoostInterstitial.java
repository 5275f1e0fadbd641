package com.my.cooking.chef.kitchen.craze.fever.nads.ad.chartboost;

import com.chartboost.sdk.Chartboost;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;

/**
 * Interstitial adapter on Chartboost; the ad id is the location.
 */
public class ChartBoostInterstitial extends InterstitialAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Chartboost.cache(adData.adId, ChartBoostVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Chartboost.show(adData.adId, false, ChartBoostVideo.listen(this));
	}

	@Override
	public String getName() {
		return "chartboost";
	}
}
