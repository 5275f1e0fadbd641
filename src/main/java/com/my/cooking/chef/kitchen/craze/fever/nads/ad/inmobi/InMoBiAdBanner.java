/*
 * Banner adapter for inmobi: a new InMobiSdk ad and AdEvents per load, with AdEvents setting the
 * ready flag that isReady returns.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.inmobi;

import android.view.View;

import com.inmobi.sdk.InMobiSdk;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class InMoBiAdBanner extends BannerAdAdapter {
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
	public View getBannerView() {
		// The view comes from the ad of the latest load.
		return ad.getView();
	}

	@Override
	public String getName() {
		return "inmobi";
	}
}
