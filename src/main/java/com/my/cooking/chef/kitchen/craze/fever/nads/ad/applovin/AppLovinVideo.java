package com.my.cooking.chef.kitchen.craze.fever.nads.ad.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;

/**
 * Rewarded-video adapter on AppLovin; the ad id is the zone id.
 */
public class AppLovinVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		AppLovinSdk.loadAd(adData.adId, listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		AppLovinSdk.showAd(adData.adId, needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "applovin";
	}

	/** Turns the SDK callbacks for one ad into the adapter's flags and AdsListener calls. */
	static AppLovinSdk.AdListener listen(final AdAdapter a) {
		return new AppLovinSdk.AdListener() {
			public void adReceived(String zone) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void failedToReceiveAd(String zone, int errorCode) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "applovinError: " + errorCode, null);
			}

			public void adDisplayed(String zone) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void userRewardVerified(String zone) {
				a.adsListener.onRewarded(a.getAdData());
			}

			public void adHidden(String zone) {
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
