/*
 * Banner adapter for the facebook config name on Audience Network: each loadAd builds a new ad
 * object and AdEvents, and loadAdBanner lets callers load it with its own config entry.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.facebook;

import android.view.View;

import com.facebook.ads.AudienceNetworkAds;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class FacebookBanner extends BannerAdAdapter {
	private AudienceNetworkAds ad;

	@Override
	public void loadAd() {
		ad = new AudienceNetworkAds(AppStart.mApp, adData.adId, new AdEvents(this));
		// Constant.fbTestId is the same value that every Audience Network adapter here passes,
		// fbidding winners included.
		ad.load(Constant.fbTestId);
	}

	/** Loads this config entry's banner unless a load is running (NGAdsAgent.loadFbBanner). */
	public void loadAdBanner() {
		loadAd(adData);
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
		return "facebook";
	}
}
