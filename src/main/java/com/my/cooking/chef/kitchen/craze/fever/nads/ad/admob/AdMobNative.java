/*
 * Native adapter for admob; AdNative reuses it under the adnative name by overriding only getName.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob;

import com.google.android.gms.ads.MobileAds;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.NativeAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class AdMobNative extends NativeAdAdapter {
	/**
	 * Kept from loadAd, so that bindView reports through the same AdEvents that received the load
	 * callbacks.
	 */
	private AdEvents events;
	private MobileAds ad;

	@Override
	public void loadAd() {
		events = new AdEvents(this);
		ad = new MobileAds(AppStart.mApp, adData.adId, events);
		ad.load(Constant.admobTestId, Constant.admobMaxRating);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void bindView(String page) {
		// Needs loadAd to have run, since both events and ad are set there.
		events.bind(adLayout, ad.getView(), page);
	}

	@Override
	public String getName() {
		return "admob";
	}
}
