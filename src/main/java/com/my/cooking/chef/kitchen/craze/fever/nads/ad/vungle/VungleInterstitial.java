package com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle;

import com.vungle.warren.Vungle;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;

/**
 * Interstitial adapter on Vungle; the ad id is the placement id.
 */
public class VungleInterstitial extends InterstitialAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Vungle.loadAd(adData.adId, VungleVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Vungle.playAd(adData.adId, false, VungleVideo.listen(this));
	}

	@Override
	public String getName() {
		return "vungle";
	}
}
