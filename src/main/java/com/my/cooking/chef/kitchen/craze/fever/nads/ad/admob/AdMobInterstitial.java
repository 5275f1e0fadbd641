/*
 * Interstitial adapter for admob, built on a fresh MobileAds ad per load, with AdEvents keeping
 * the ready flag.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob;

import com.google.android.gms.ads.MobileAds;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class AdMobInterstitial extends InterstitialAdAdapter {
	private MobileAds ad;

	@Override
	public void loadAd() {
		ad = new MobileAds(AppStart.mApp, adData.adId, new AdEvents(this));
		// Uses the same test id and max rating constants as the other MobileAds adapters.
		ad.load(Constant.admobTestId, Constant.admobMaxRating);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		// show(false) asks for no reward, unlike the video adapter, which passes needRewarded.
		super.show(page);
		ad.show(false);
	}

	@Override
	public String getName() {
		return "admob";
	}
}
