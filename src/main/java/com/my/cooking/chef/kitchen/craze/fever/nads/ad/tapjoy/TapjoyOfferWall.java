package com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.OfferWallAdapter;
import com.tapjoy.Tapjoy;

/**
 * Offer wall adapter on Tapjoy; the ad id is the placement name. OfferWallManager shows it as the
 * offer video: a watched video is reported as rewarded, which OfferWallManager adds to the balance.
 */
public class TapjoyOfferWall extends OfferWallAdapter {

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
		Tapjoy.showContent(adData.adId, true, TapjoyVideo.listen(this));
	}

	@Override
	public String getName() {
		return "tapjoy";
	}
}
