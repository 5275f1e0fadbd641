/*
 * Native adapter for adcolony: loadAd keeps the AdEvents it makes, because bindView later uses
 * that same instance to place the ad's view and report it shown.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony;

import com.adcolony.sdk.AdColony;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.NativeAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class AdColonyNative extends NativeAdAdapter {
	private AdEvents events;
	private AdColony ad;

	@Override
	public void loadAd() {
		events = new AdEvents(this);
		ad = new AdColony(AppStart.mApp, adData.adId, events);
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void bindView(String page) {
		// bindView relies on loadAd having run, since events and ad are set only there.
		events.bind(adLayout, ad.getView(), page);
	}

	@Override
	public String getName() {
		return "adcolony";
	}
}
