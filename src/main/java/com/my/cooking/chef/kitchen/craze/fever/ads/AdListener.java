/*
 * Base listener with an empty body for every ad event, from the start of a load through show,
 * click, close and reward. A subclass overrides only the events it needs, and each event gets the
 * AdBase it concerns.
 */
package com.my.cooking.chef.kitchen.craze.fever.ads;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;

/**
 * Developer-facing ad callbacks; every callback is a no-op unless overridden.
 */
public class AdListener {
	public void onAdStartLoad(AdBase ad) {}

	public void onAdLoadSucceeded(AdBase ad) {}

	public void onAdShow(AdBase ad) {}

	public void onAdNoFound(AdBase ad) {}

	public void onAdClicked(AdBase ad) {}

	public void onAdError(AdBase ad, String error, Exception e) {}

	public void onAdInit(AdBase ad, String error) {}

	public void onAdClosed(AdBase ad) {}

	public void onAdView(AdBase ad) {}

	public void onAdViewEnd(AdBase ad) {}

	public void onRewarded(AdBase ad) {}
}
