/*
 * Native adapter for fbidding; FbiddingBid handles bidding and loading and holds the events and ad
 * used here.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.NativeAdAdapter;

public class FbiddingNative extends NativeAdAdapter implements FbiddingAdapter {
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
	public void bindView(String page) {
		// Binds through the AdEvents made at the latest request, which the won ad also reports
		// through.
		bid.events.bind(adLayout, bid.ad.getView(), page);
	}

	@Override
	public String getName() {
		return "fbidding";
	}
}
