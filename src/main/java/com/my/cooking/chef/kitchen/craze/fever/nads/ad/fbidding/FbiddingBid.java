/*
 * Holds one fbidding adapter's bid state between request and auction. request resets the fields
 * and starts a Bidder call, onBid or onBidFailed clears bidding and calls settle, and AdManager
 * later calls win or loss through FbiddingAdapter. The adapters read events and ad to bind or
 * show, and ad is set only after a win.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.biddingkit.Bidder;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.nads.listener.AdsListener;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.BidResponseAdBean;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdConfigService;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * One fbidding load: asks the bidding kit for a bid. Once no fbidding ad of the same type is still
 * bidding, AdManager.restBidding settles the auction: the winner loads its Audience Network ad, a
 * loser's load fails and its bid is dropped. A bid takes part in auctions only until its ad is shown
 * or fails.
 */
class FbiddingBid implements Bidder.Listener {
	private final AdAdapter adapter;
	AdEvents events;
	AudienceNetworkAds ad;
	/**
	 * True from request until the bid answer arrives; settle waits while any sibling's flag is
	 * still true.
	 */
	boolean bidding;
	/** This ad's bid, null until it is in and once it lost, or its ad was shown or failed. */
	BidResponseAdBean response;

	FbiddingBid(AdAdapter adapter) {
		this.adapter = adapter;
		// Replaces the adapter's listener with one that drops the bid when its ad is shown or
		// errors, then runs the base AdsListener behaviour.
		adapter.setAdsListener(new AdsListener() {
			@Override
			public void onAdShow(AdBase ad) {
				response = null;
				super.onAdShow(ad);
			}

			@Override
			public void onAdError(AdBase ad, String msg, Exception e) {
				response = null;
				super.onAdError(ad, msg, e);
			}
		});
	}

	void request() {
		events = new AdEvents(adapter);
		ad = null;
		adapter.ready = false;
		response = null;
		bidding = true;
		new Bidder(adapter.getAdData().adId).requestBid(this);
	}

	@Override
	public void onBid(double price) {
		response = new BidResponseAdBean();
		response.price = price;
		settle();
	}

	@Override
	public void onBidFailed(String msg) {
		// A failed bid fails the load at once but still calls settle, so the other bidders are not
		// kept waiting.
		events.onFailed(msg);
		settle();
	}

	private void settle() {
		bidding = false;
		if (AdManager.getInstance().getCreatedAdAdapter(adapter.getAdData()) != adapter) {
			// A new AdManager.initData has dropped this ad.
			return;
		}
		String type = adapter.getAdData().type;
		// For example, with three fbidding interstitials, the first two answers return here, and
		// only the third reaches restBidding.
		for (AdsData data : AdConfigService.getInstance().allAdDatas.get(type.hashCode())) {
			AdAdapter other = AdManager.getInstance().getCreatedAdAdapter(data);
			if (other instanceof FbiddingAdapter && ((FbiddingAdapter) other).bid().bidding) {
				return;
			}
		}
		AdManager.getInstance().restBidding(type);
	}

	void win() {
		if (ad == null) {
			ad = new AudienceNetworkAds(AppStart.mApp, adapter.getAdData().adId, events);
			ad.load(Constant.fbTestId);
		}
	}

	void loss(BidResponseAdBean max) {
		// The failure message quotes both prices, as in "bid 1.2 lost to 3.4"; the listener's
		// onAdError path then clears response.
		events.onFailed("bid " + response.price + " lost to " + max.price);
	}
}
