/*
 * Interstitial adapter over an IronSource object that loadAd creates with a fresh AdEvents and
 * starts loading. show runs the base class's show, then plays the ad with false, so this adapter
 * never requests a rewarded play. show relies on loadAd having run first, because ad is assigned
 * only there.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * Interstitial adapter on ironSource; the ad id is the placement name.
 */
public class IronSourceInterstitial extends InterstitialAdAdapter {
	private IronSource ad;

	@Override
	public void loadAd() {
		ad = new IronSource(AppStart.mApp, adData.adId, new AdEvents(this));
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
		return "ironsrc";
	}
}
