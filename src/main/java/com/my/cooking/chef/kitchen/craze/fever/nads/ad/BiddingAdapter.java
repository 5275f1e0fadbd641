/*
 * Contract for bidding adapters: they are told of a win or loss against the top bid response,
 * which they also expose.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import com.my.cooking.chef.kitchen.craze.fever.nads.model.BidResponseAdBean;

public interface BiddingAdapter {
	public void win(BidResponseAdBean maxBidderRes);
	public void loss(BidResponseAdBean maxBidderRes);
	public boolean isFbidPriceSuccess();
	public BidResponseAdBean getMaxBidResponseAdBean();
}
