/*
 * Banner adapter for the adcolony config name; AdEvents callbacks set the ready flag that isReady
 * returns.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony;

import android.view.View;

import com.adcolony.sdk.AdColony;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class AdColonyBanner extends BannerAdAdapter {
	private AdColony ad;

	@Override
	public void loadAd() {
		// Replacing ad drops the previous object, so the banner view comes from the latest load.
		ad = new AdColony(AppStart.mApp, adData.adId, new AdEvents(this));
		ad.load();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public View getBannerView() {
		return ad.getView();
	}

	@Override
	public String getName() {
		return "adcolony";
	}
}
