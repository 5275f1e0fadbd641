/*
 * Singleton for offer-wall videos. hasOfferVideo asks AdManager and showOfferVideo asks
 * AdCtrlManager for the offer-wall adapter. onRewarded, which AdsListener calls for offer-wall
 * rewards, adds rewardNum to a balance stored in AppCache under offerwall_balance.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.manager;

import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.OfferWallAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCtrlManager;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * Offer-wall videos and the points they earn; the balance is kept in the cache.
 */
public class OfferWallManager {
	private static final OfferWallManager INSTANCE = new OfferWallManager();
	private static final String BALANCE = "offerwall_balance";
	/**
	 * Defaults to 1 point per reward until setTJOfferVideoReward changes it; it lives only in
	 * memory, so it returns to 1 after a restart.
	 */
	private int rewardNum = 1;

	public static OfferWallManager getInstance() {
		return INSTANCE;
	}

	public boolean hasOfferVideo(String source) {
		return AdManager.getInstance().hasAd("offerwall", source);
	}

	public void showOfferVideo(String source) {
		AdAdapter adapter = AdCtrlManager.getInstance().getAdAdapter("offerwall", source);
		// The adapter is null when nothing is ready or the type is blocked for this source; the
		// cast assumes offer-wall adapters extend OfferWallAdapter.
		if (adapter != null) {
			((OfferWallAdapter) adapter).show(source);
		}
	}

	public int getCurrencyBalance() {
		return AppStart.cache.getInt(BALANCE, 0);
	}

	public void setTJOfferVideoReward(int rewardNum) {
		this.rewardNum = rewardNum;
	}

	/** Each rewarded offer video adds the set reward to the balance. */
	public void onRewarded() {
		// Example: with a balance of 5 and rewardNum 3, the stored balance becomes 8.
		AppStart.cache.putInt(BALANCE, getCurrencyBalance() + rewardNum);
	}
}
