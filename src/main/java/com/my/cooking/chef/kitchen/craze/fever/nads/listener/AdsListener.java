/*
 * Central sink for adapter events. Each handler updates shared state in AdManager, such as failure
 * flags, load and failure times, and the on-screen map keyed by type hash. It then logs and tracks
 * the event under a fixed name and calls the developer listener. Errors, no-fills and closes also
 * ask AdManager to cache the same type and page again, so each of them is followed by a new load.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.listener;

import com.my.cooking.chef.kitchen.craze.fever.ads.AdListener;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.OfferWallManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.util.AdEvent;
import com.my.cooking.chef.kitchen.craze.fever.nads.util.AdImpressionsUtil;
import com.my.cooking.chef.kitchen.craze.fever.nads.util.NGLog;

/**
 * Adapter events: keeps the fail, on-screen and impression state in AdManager, then forwards to
 * AdEvent and the developer listener.
 */
public class AdsListener {

	/**
	 * With no developer listener set, a plain new AdListener absorbs the calls, so the handlers
	 * below never need a null check.
	 */
	private static AdListener dev() {
		AdListener l = AdManager.getInstance().devAdListener;
		return l != null ? l : new AdListener();
	}

	/**
	 * The log tag joins the event name, for example "NGAds_show_", and the same name is sent to
	 * AdEvent.
	 */
	private static void track(AdBase ad, String event) {
		NGLog.d("NGAds_" + event + "_", ad);
		AdEvent.event(ad, event);
	}

	public void onAdStartLoad(AdBase ad) {
		track(ad, "request");
		dev().onAdStartLoad(ad);
	}

	public void onAdLoadSucceeded(AdBase ad) {
		// The load time is stamped before the failure flag is cleared and the listeners are told.
		ad.adLoadedTime = System.currentTimeMillis();
		AdManager.getInstance().setFailed(ad, false);
		track(ad, "loaded");
		dev().onAdLoadSucceeded(ad);
	}

	public void onAdNoFound(AdBase ad) {
		failed(ad);
		track(ad, "nofill");
		dev().onAdNoFound(ad);
		// The refill request comes after the developer listener, so that listener sees the failure
		// before the new load begins.
		AdManager.getInstance().cache(ad.type, ad.page);
	}

	public void onAdError(AdBase ad, String msg, Exception e) {
		failed(ad);
		track(ad, "error");
		dev().onAdError(ad, msg, e);
		AdManager.getInstance().cache(ad.type, ad.page);
	}

	private void failed(AdBase ad) {
		ad.lastLoadFailedTime = System.currentTimeMillis();
		AdManager.getInstance().setFailed(ad, true);
	}

	public void onAdShow(AdBase ad) {
		((AdsData) ad).current_impressions.had_impressions++;
		AdImpressionsUtil.save((AdsData) ad);
		// Keyed by the type's hashCode, so at most one on-screen ad per type is tracked, and a
		// later show of the same type replaces the earlier entry.
		AdManager.getInstance().onShowMap.put(ad.type.hashCode(), ad);
		track(ad, "show");
		dev().onAdShow(ad);
	}

	public void onAdView(AdBase ad) {
		track(ad, "view");
		dev().onAdView(ad);
	}

	/** A closed ad is used up, so the next one of its type is cached. */
	public void onAdClosed(AdBase ad) {
		AdManager.getInstance().onShowMap.remove(ad.type.hashCode());
		track(ad, "close");
		dev().onAdClosed(ad);
		AdManager.getInstance().cache(ad.type, ad.page);
	}

	public void onAdClicked(AdBase ad) {
		track(ad, "click");
		dev().onAdClicked(ad);
	}

	public void onRewarded(AdBase ad) {
		// Putting the constant first keeps a null type from throwing.
		if ("offerwall".equals(ad.type)) {
			OfferWallManager.getInstance().onRewarded();
		}
		track(ad, "reward");
		dev().onRewarded(ad);
	}
}
