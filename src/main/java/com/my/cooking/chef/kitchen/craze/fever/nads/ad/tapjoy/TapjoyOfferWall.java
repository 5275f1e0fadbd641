/*
 * Offer wall adapter over a Tapjoy object that loadAd creates with a fresh AdEvents and starts
 * loading. show runs the base class's show, then always requests a rewarded play. Rewards for type
 * "offerwall" reach OfferWallManager through AdsListener.onRewarded. loadAd must precede show,
 * because ad is assigned only in loadAd.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.OfferWallAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.tapjoy.Tapjoy;

/**
 * Offer wall adapter on Tapjoy; the ad id is the placement name. OfferWallManager shows it as the
 * offer video: a watched video is reported as rewarded, which OfferWallManager adds to the balance.
 */
public class TapjoyOfferWall extends OfferWallAdapter {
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
		ad.show(true);
	}

	@Override
	public String getName() {
		return "tapjoy";
	}
}
