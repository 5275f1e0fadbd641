package com.my.cooking.chef.kitchen.craze.fever.nads.ad.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;

/**
 * Rewarded-video adapter on ironSource; the ad id is the placement name.
 */
public class IronSourceVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		IronSource.loadAd(adData.adId, listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		IronSource.showAd(adData.adId, needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "ironsrc";
	}

	/** Turns the SDK callbacks for one ad into the adapter's flags and AdsListener calls. */
	static IronSource.Listener listen(final AdAdapter a) {
		return new IronSource.Listener() {
			public void onAdReady(String placement) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void onAdLoadFailed(String placement, String error) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "ironsrcError: " + error, null);
			}

			public void onAdOpened(String placement) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void onAdRewarded(String placement) {
				a.adsListener.onRewarded(a.getAdData());
			}

			public void onAdClosed(String placement) {
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
