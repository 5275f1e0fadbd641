package com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy;

import com.tapjoy.Tapjoy;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;

/**
 * Rewarded-video adapter on Tapjoy; the ad id is the placement name.
 */
public class TapjoyVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Tapjoy.requestContent(adData.adId, listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Tapjoy.showContent(adData.adId, needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "tapjoy";
	}

	/** Turns the SDK callbacks for one ad into the adapter's flags and AdsListener calls. */
	static Tapjoy.PlacementListener listen(final AdAdapter a) {
		return new Tapjoy.PlacementListener() {
			public void onRequestSuccess(String placement) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void onRequestFailure(String placement, String error) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "tapjoyError: " + error, null);
			}

			public void onContentShow(String placement) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void onVideoComplete(String placement) {
				a.adsListener.onRewarded(a.getAdData());
			}

			public void onContentDismiss(String placement) {
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
