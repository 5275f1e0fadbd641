/*
 * Interstitial adapter for fineboost: a new FineBoostAd and AdEvents per load, with AdEvents
 * setting the ready flag that isReady returns.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.fineboost;

import com.fineboost.ads.FineBoostAd;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class FineBoostInterstital extends InterstitialAdAdapter {
	private FineBoostAd ad;

	@Override
	public void loadAd() {
		ad = new FineBoostAd(AppStart.mApp, adData.adId, new AdEvents(this));
		// The new AdEvents has already reported onAdStartLoad before load is called.
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// Shows without reward, after the base show.
		ad.show(false);
	}

	@Override
	public String getName() {
		return "fineboost";
	}
}
