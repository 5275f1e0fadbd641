/*
 * Singleton for the self-promotion interstitial. hasInterstitialGift allows it when the
 * interstitial control rules do not hold back the source and DataAdapter has interstitial data.
 * showInterstitialGift then starts AdActivity in interstitial mode from the current activity.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.manager;

import android.app.Activity;
import android.content.Intent;

import com.my.cooking.chef.kitchen.craze.fever.adboost.AdActivity;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

/**
 * The gift interstitial: the self-promotion interstitial page.
 */
public class GiftManager {
	private static final GiftManager INSTANCE = new GiftManager();

	public static GiftManager getInstance() {
		return INSTANCE;
	}

	public boolean hasInterstitialGift(String source) {
		return !ConditionUtils.adCtrl("interstitial", source, null) && DataAdapter.hasAdDataByType("interstitial");
	}

	public void showInterstitialGift(String source) {
		Activity activity = BaseAgent.currentActivity;
		// Without a foreground activity, or when the check fails, the call does nothing and
		// reports nothing back.
		if (activity == null || !hasInterstitialGift(source)) {
			return;
		}
		activity.startActivity(new Intent(activity, AdActivity.class)
				.putExtra(AdActivity.VIEW_TYPE, AdActivity.INTERSTITAL));
	}
}
