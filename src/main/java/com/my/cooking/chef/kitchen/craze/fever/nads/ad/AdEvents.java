/*
 * Turns one adapter's SDK callbacks into writes to its ready and loading fields and into
 * adsListener calls. The adapter's isReady reads the same ready field back, and network adapters
 * make a fresh instance for each load.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.view.View;
import android.view.ViewGroup;

import com.standin.ads.PlaceholderAd;

/**
 * The ad events of one adapter, shared by every network adapter but sen and smaato: each SDK
 * event sets the adapter's ready/loading flags and goes to its adsListener.
 */
public class AdEvents implements PlaceholderAd.Listener {
	private final AdAdapter adapter;

	/** Reports the start of the load the adapter is about to make. */
	public AdEvents(AdAdapter adapter) {
		this.adapter = adapter;
		adapter.adsListener.onAdStartLoad(adapter.getAdData());
	}

	@Override
	public void onLoaded() {
		adapter.loading = false;
		adapter.ready = true;
		adapter.adsListener.onAdLoadSucceeded(adapter.getAdData());
	}

	@Override
	public void onFailed(String msg) {
		adapter.loading = false;
		adapter.ready = false;
		// The message names the network, so an admob adapter failing with "timeout" reports "admob
		// error: timeout"; no exception is passed on.
		adapter.adsListener.onAdError(adapter.getAdData(), adapter.getName() + " error: " + msg, null);
	}

	@Override
	public void onOpened() {
		// Showing uses the loaded ad up.
		adapter.ready = false;
		adapter.adsListener.onAdShow(adapter.getAdData());
		adapter.adsListener.onAdView(adapter.getAdData());
	}

	@Override
	public void onRewarded() {
		adapter.adsListener.onRewarded(adapter.getAdData());
	}

	@Override
	public void onClosed() {
		adapter.adsListener.onAdClosed(adapter.getAdData());
	}

	@Override
	public void onClicked() {
		adapter.adsListener.onAdClicked(adapter.getAdData());
	}

	/** Native binding: puts the ad's view alone into the adapter's layout and reports it shown. */
	public void bind(ViewGroup layout, View view, String page) {
		adapter.getAdData().page = page;
		// If the view is already this layout's child, nothing is moved, so binding twice keeps the
		// layout as it is, but the show is still reported each time.
		if (view.getParent() != layout) {
			// An Android view can have only one parent, so it is detached from any other layout
			// before it is added here.
			if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
			layout.removeAllViews();
			layout.addView(view);
		}
		adapter.adsListener.onAdShow(adapter.getAdData());
	}
}
