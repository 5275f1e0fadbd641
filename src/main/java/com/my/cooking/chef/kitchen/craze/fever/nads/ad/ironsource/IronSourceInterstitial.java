package com.my.cooking.chef.kitchen.craze.fever.nads.ad.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;

/**
 * Interstitial adapter on ironSource; the ad id is the placement name.
 */
public class IronSourceInterstitial extends InterstitialAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		IronSource.loadAd(adData.adId, IronSourceVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		IronSource.showAd(adData.adId, false, IronSourceVideo.listen(this));
	}

	@Override
	public String getName() {
		return "ironsrc";
	}
}
