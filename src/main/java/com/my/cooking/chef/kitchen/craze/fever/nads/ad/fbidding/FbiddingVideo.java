/*
 * Video adapter for fbidding: one bid request per load, and an Audience Network ad only after a
 * win.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;

public class FbiddingVideo extends VideoAdAdapter implements FbiddingAdapter {
	private final FbiddingBid bid = new FbiddingBid(this);

	@Override
	public FbiddingBid bid() {
		return bid;
	}

	@Override
	public void loadAd() {
		bid.request();
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// needRewarded is passed to the won ad's show.
		bid.ad.show(needRewarded);
	}

	@Override
	public String getName() {
		return "fbidding";
	}
}
