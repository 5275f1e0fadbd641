/*
 * Video adapter that creates and loads an InMobiSdk ad for the slot's ad id, with a fresh AdEvents
 * as its callback. show first runs the base class's show, then plays the ad with the inherited
 * needRewarded flag. loadAd must come before show, since ad is assigned only there.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.inmobi;

import com.inmobi.sdk.InMobiSdk;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class InMoBiAdVideo extends VideoAdAdapter {
	private InMobiSdk ad;

	@Override
	public void loadAd() {
		ad = new InMobiSdk(AppStart.mApp, adData.adId, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "inmobi";
	}
}
