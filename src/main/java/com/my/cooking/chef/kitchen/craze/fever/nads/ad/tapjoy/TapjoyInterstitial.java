package com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy;

import com.tapjoy.Tapjoy;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;

/**
 * Interstitial adapter on Tapjoy; the ad id is the placement name.
 */
public class TapjoyInterstitial extends InterstitialAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Tapjoy.requestContent(adData.adId, TapjoyVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Tapjoy.showContent(adData.adId, false, TapjoyVideo.listen(this));
	}

	@Override
	public String getName() {
		return "tapjoy";
	}
}
