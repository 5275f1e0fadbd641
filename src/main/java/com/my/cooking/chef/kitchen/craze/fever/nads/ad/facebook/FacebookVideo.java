/*
 * Video adapter for facebook on Audience Network; loads mirror the interstitial, and show passes
 * needRewarded.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class FacebookVideo extends VideoAdAdapter {
	private AudienceNetworkAds ad;

	@Override
	public void loadAd() {
		ad = new AudienceNetworkAds(AppStart.mApp, adData.adId, new AdEvents(this));
		// Constant.fbTestId is passed to every Audience Network load.
		ad.load(Constant.fbTestId);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// The base show runs first, then the SDK show is asked for with or without reward
		// according to needRewarded.
		ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "facebook";
	}
}
