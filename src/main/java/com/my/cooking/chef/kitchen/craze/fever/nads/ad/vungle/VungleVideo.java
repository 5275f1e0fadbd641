/*
 * Video adapter over a Vungle object that loadAd creates with a fresh AdEvents and starts loading.
 * show runs the base class's show, then forwards the inherited needRewarded flag. show relies on
 * loadAd having run first, because ad is assigned only there.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.vungle.warren.Vungle;

/**
 * Rewarded-video adapter on Vungle; the ad id is the placement id.
 */
public class VungleVideo extends VideoAdAdapter {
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
		ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "vungle";
	}
}
