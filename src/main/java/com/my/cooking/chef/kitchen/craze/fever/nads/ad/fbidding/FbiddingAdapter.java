/*
 * Delegates every BiddingAdapter hook to the adapter's FbiddingBid, so all four fbidding ad types
 * share one auction path.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BiddingAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.BidResponseAdBean;

/**
 * The bidding side of the fbidding adapters, answered by each adapter's FbiddingBid; the
 * getMaxBidResponseAdBean of each is its own bid.
 */
interface FbiddingAdapter extends BiddingAdapter {
	FbiddingBid bid();

	@Override
	default void win(BidResponseAdBean maxBidderRes) {
		// A win ignores the max bid and only starts the ad load.
		bid().win();
	}

	@Override
	default void loss(BidResponseAdBean maxBidderRes) {
		bid().loss(maxBidderRes);
	}

	@Override
	default boolean isFbidPriceSuccess() {
		// A bid counts as priced only while its response is held.
		return bid().response != null;
	}

	@Override
	default BidResponseAdBean getMaxBidResponseAdBean() {
		return bid().response;
	}
}
