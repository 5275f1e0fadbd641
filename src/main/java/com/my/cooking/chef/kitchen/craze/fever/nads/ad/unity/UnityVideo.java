package com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.unity3d.ads.UnityAds;

/**
 * Rewarded-video adapter on Unity Ads; it loads UnityAdSdk.rewardedZoneID.
 */
public class UnityVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		UnityAds.load(UnityAdSdk.rewardedZoneID, listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		UnityAds.show(UnityAdSdk.rewardedZoneID, needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "unityads";
	}

	/** Turns the SDK callbacks for one placement into the adapter's flags and AdsListener calls. */
	static UnityAds.Listener listen(final AdAdapter a) {
		return new UnityAds.Listener() {
			public void onUnityAdsReady(String placementId) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void onUnityAdsError(String placementId, String message) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "unityadsError: " + message, null);
			}

			public void onUnityAdsStart(String placementId) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void onUnityAdsFinish(String placementId, boolean completed) {
				if (completed) a.adsListener.onRewarded(a.getAdData());
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
