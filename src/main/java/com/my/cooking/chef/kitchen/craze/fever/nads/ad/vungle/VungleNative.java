/*
 * Native adapter over a Vungle object. loadAd creates it with one AdEvents callback and starts
 * loading. bindView hands that same callback the slot's adLayout, the SDK view and the page. Both
 * fields are set only in loadAd, so bindView must come after it.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.NativeAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.vungle.warren.Vungle;

/**
 * Native adapter on Vungle; the ad id is the placement id. Binding puts the SDK's ad view into adLayout.
 */
public class VungleNative extends NativeAdAdapter {
	private AdEvents events;
	private Vungle ad;

	@Override
	public void loadAd() {
		events = new AdEvents(this);
		ad = new Vungle(AppStart.mApp, adData.adId, events);
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void bindView(String page) {
		// The page name goes to AdEvents together with the views.
		events.bind(adLayout, ad.getView(), page);
	}

	@Override
	public String getName() {
		return "vungle";
	}
}
