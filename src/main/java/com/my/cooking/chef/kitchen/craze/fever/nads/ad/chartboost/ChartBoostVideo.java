package com.my.cooking.chef.kitchen.craze.fever.nads.ad.chartboost;

import com.chartboost.sdk.Chartboost;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;

/**
 * Rewarded-video adapter on Chartboost; the ad id is the location.
 */
public class ChartBoostVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Chartboost.cache(adData.adId, listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Chartboost.show(adData.adId, needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "chartboost";
	}

	/** Turns the SDK callbacks for one ad into the adapter's flags and AdsListener calls. */
	static Chartboost.Delegate listen(final AdAdapter a) {
		return new Chartboost.Delegate() {
			public void didCache(String location) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void didFailToLoad(String location, String error) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "chartboostError: " + error, null);
			}

			public void didDisplay(String location) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void didCompleteRewardedVideo(String location) {
				a.adsListener.onRewarded(a.getAdData());
			}

			public void didDismiss(String location) {
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
