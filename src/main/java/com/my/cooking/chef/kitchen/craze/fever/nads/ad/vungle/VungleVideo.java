package com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle;

import com.vungle.warren.Vungle;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;

/**
 * Rewarded-video adapter on Vungle; the ad id is the placement id.
 */
public class VungleVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Vungle.loadAd(adData.adId, listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Vungle.playAd(adData.adId, needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "vungle";
	}

	/** Turns the SDK callbacks for one ad into the adapter's flags and AdsListener calls. */
	static Vungle.AdListener listen(final AdAdapter a) {
		return new Vungle.AdListener() {
			public void onAdLoad(String placementId) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void onError(String placementId, String error) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "vungleError: " + error, null);
			}

			public void onAdStart(String placementId) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void onAdRewarded(String placementId) {
				a.adsListener.onRewarded(a.getAdData());
			}

			public void onAdEnd(String placementId) {
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
