/*
 * Interstitial adapter for adcolony; each load makes a fresh AdColony ad that reports through a
 * new AdEvents.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony;

import com.adcolony.sdk.AdColony;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class AdColonyInterstitial extends InterstitialAdAdapter {
	private AdColony ad;

	@Override
	public void loadAd() {
		ad = new AdColony(AppStart.mApp, adData.adId, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		// The base show runs before the SDK show; false here is the flag that video adapters take
		// from needRewarded.
		super.show(page);
		ad.show(false);
	}

	@Override
	public String getName() {
		return "adcolony";
	}
}
