/*
 * Interstitial adapter that loads in two stages. loadAd first makes sure the Smaato SDK has
 * started, applies the age setting, reports the load start, and asks unified bidding for a prebid.
 * Only a returned bid leads to Interstitial.loadAd with the shared eventListener. That listener
 * keeps ready and loading in step with SDK events, forwards each event to adsListener, and stores
 * the loaded ad that show plays.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.smaato;

import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.ub.UBBid;
import com.smaato.sdk.ub.UBBidRequestError;
import com.smaato.sdk.ub.UnifiedBidding;

/**
 * Interstitial that first asks for a unified-bidding prebid and loads the ad once a bid arrives.
 */
public class SmaatoBiddingInterstital extends InterstitialAdAdapter {
	private InterstitialAd interstitialAd;
	private String placementId;

	@Override
	public void loadAd() {
		// If SmaatoSDK.init finds no publisher id, the flag stays false, so init is tried again on
		// every load.
		if (!SmaatoSDK.isInitSmaato)
			SmaatoSDK.init();
		AdManager.getInstance().smaatoSetAge();
		placementId = SmaatoSDK.getSmaatoPlacementId(adData.adId);
		adsListener.onAdStartLoad(adData);
		UnifiedBidding.prebidInterstitial(placementId, new UnifiedBidding.PrebidListener() {
			@Override
			public void onPrebidResult(UBBid ubBid, UBBidRequestError error) {
				if (ubBid != null) {
					// The prebid only gates the request; the ad itself arrives later through
					// eventListener.onAdLoaded.
					Interstitial.loadAd(placementId, eventListener);
				} else {
					// With no bid, the attempt ends here: both flags are cleared and the bid
					// error's code goes to onAdError, which in AdsListener marks the ad failed and
					// queues the type for caching again.
					loading = false;
					ready = false;
					adsListener.onAdError(adData, String.valueOf(error.error), null);
				}
			}
		});
	}

	/**
	 * This is an instance field initializer, so the listener exists as soon as the object is
	 * constructed, before any loadAd callback can use it.
	 */
	private final EventListener eventListener = new EventListener() {
		@Override
		public void onAdLoaded(InterstitialAd ad) {
			// The stored ad is the one show plays; it is replaced on each successful load.
			interstitialAd = ad;
			ready = true;
			loading = false;
			adsListener.onAdLoadSucceeded(adData);
		}

		@Override
		public void onAdFailedToLoad(InterstitialRequestError error) {
			ready = false;
			loading = false;
			adsListener.onAdError(adData, String.valueOf(error), null);
		}

		@Override
		public void onAdOpened(InterstitialAd ad) {
			// A shown ad is used up.
			ready = false;
			adsListener.onAdShow(adData);
		}

		@Override
		public void onAdClicked(InterstitialAd ad) {
			adsListener.onAdClicked(adData);
		}

		@Override
		public void onAdClosed(InterstitialAd ad) {
			adsListener.onAdClosed(adData);
		}
	};

	@Override
	public void show(String page) {
		super.show(page);
		// Once onAdOpened has cleared ready, or before any ad has loaded, show does nothing beyond
		// the base call.
		if (ready && interstitialAd != null) {
			interstitialAd.showAd(BaseAgent.currentActivity);
		}
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public String getName() {
		return "smaato";
	}
}
