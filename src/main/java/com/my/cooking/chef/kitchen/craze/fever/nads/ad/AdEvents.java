package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.view.View;
import android.view.ViewGroup;

import com.standin.ads.PlaceholderAd;

/**
 * The ad events of one adapter, shared by every network adapter but sen and smaato: each SDK
 * event sets the adapter's ready/loading flags and goes to its adsListener.
 */
public class AdEvents implements PlaceholderAd.Listener {
	private final AdAdapter a;

	/** Reports the start of the load the adapter is about to make. */
	public AdEvents(AdAdapter a) {
		this.a = a;
		a.adsListener.onAdStartLoad(a.getAdData());
	}

	@Override
	public void onLoaded() {
		a.loading = false;
		a.ready = true;
		a.adsListener.onAdLoadSucceeded(a.getAdData());
	}

	@Override
	public void onFailed(String msg) {
		a.loading = false;
		a.ready = false;
		a.adsListener.onAdError(a.getAdData(), a.getName() + " error: " + msg, null);
	}

	@Override
	public void onOpened() {
		// Showing uses the loaded ad up.
		a.ready = false;
		a.adsListener.onAdShow(a.getAdData());
		a.adsListener.onAdView(a.getAdData());
	}

	@Override
	public void onRewarded() {
		a.adsListener.onRewarded(a.getAdData());
	}

	@Override
	public void onClosed() {
		a.adsListener.onAdClosed(a.getAdData());
	}

	@Override
	public void onClicked() {
		a.adsListener.onAdClicked(a.getAdData());
	}

	/** Native binding: puts the ad's view alone into the adapter's layout and reports it shown. */
	public void bind(ViewGroup layout, View view, String page) {
		a.getAdData().page = page;
		if (view.getParent() != layout) {
			if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
			layout.removeAllViews();
			layout.addView(view);
		}
		a.adsListener.onAdShow(a.getAdData());
	}
}
