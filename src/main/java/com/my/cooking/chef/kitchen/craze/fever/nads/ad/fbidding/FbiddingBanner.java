/*
 * Banner adapter for fbidding: loadAd only asks for a bid, and FbiddingBid builds the Audience
 * Network ad later if the bid wins.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding;

import android.view.View;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;

public class FbiddingBanner extends BannerAdAdapter implements FbiddingAdapter {
	/**
	 * Built together with the adapter, so the FbiddingBid constructor installs the adapter's
	 * listener before any load.
	 */
	private final FbiddingBid bid = new FbiddingBid(this);

	@Override
	public FbiddingBid bid() {
		return bid;
	}

	@Override
	public void loadAd() {
		bid.request();
	}

	/** Loads this config entry's banner unless a load is running (NGAdsAgent.loadFbBanner). */
	public void loadAdBanner() {
		loadAd(adData);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public View getBannerView() {
		return bid.ad.getView();
	}

	@Override
	public String getName() {
		return "fbidding";
	}
}
