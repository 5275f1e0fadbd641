/*
 * Banner adapter for the admob config name; each loadAd replaces the MobileAds ad, and AdEvents
 * sets the ready flag that isReady reads.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob;

import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class AdMobBanner extends BannerAdAdapter {
	private MobileAds ad;

	@Override
	public void loadAd() {
		ad = new MobileAds(AppStart.mApp, adData.adId, new AdEvents(this));
		// Constant.admobTestId and Constant.admobMaxRating are shared by every adapter built on
		// MobileAds, including the adnative ones.
		ad.load(Constant.admobTestId, Constant.admobMaxRating);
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
		return "admob";
	}
}
