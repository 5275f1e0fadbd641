/*
 * Interstitial adapter over a Tapjoy object that loadAd creates with a fresh AdEvents and starts
 * loading. show runs the base class's show, then plays with false, so plays are never rewarded.
 * loadAd must run first, because ad is assigned only there.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.tapjoy.Tapjoy;

/**
 * Interstitial adapter on Tapjoy; the ad id is the placement name.
 */
public class TapjoyInterstitial extends InterstitialAdAdapter {
	private Tapjoy ad;

	@Override
	public void loadAd() {
		ad = new Tapjoy(AppStart.mApp, adData.adId, new AdEvents(this));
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
		return "tapjoy";
	}
}
