/*
 * Interstitial adapter over a Vungle object that loadAd creates with a fresh AdEvents and starts
 * loading. show runs the base class's show, then plays with false, never rewarded. loadAd must run
 * before show, because ad is assigned only there.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.vungle.warren.Vungle;

/**
 * Interstitial adapter on Vungle; the ad id is the placement id.
 */
public class VungleInterstitial extends InterstitialAdAdapter {
	private Vungle ad;

	@Override
	public void loadAd() {
		ad = new Vungle(AppStart.mApp, adData.adId, new AdEvents(this));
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
		return "vungle";
	}
}
