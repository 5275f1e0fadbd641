/*
 * show inflates a full-screen layout on the current activity and puts the ad view inside it. No
 * SDK full-screen show is used, so show fires the AdEvents open and close callbacks itself.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

/**
 * An AdMob native ad shown full screen as an interstitial; a tap beside the ad closes it.
 */
public class AdNativeInterstitial extends InterstitialAdAdapter {
	private AdEvents events;
	private MobileAds ad;

	@Override
	public void loadAd() {
		events = new AdEvents(this);
		ad = new MobileAds(AppStart.mApp, adData.adId, events);
		ad.load(Constant.admobTestId, Constant.admobMaxRating);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		Activity activity = BaseAgent.currentActivity;
		// Inflating with a null parent gives a detached layout, which addContentView later
		// attaches over the activity's content.
		final ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.mycooking_native_interstitial, null);
		((ViewGroup) layout.findViewById(R.id.mycooking_rootLayout)).addView(ad.getView());
		setImageWidth(layout);
		layout.setOnClickListener(v -> {
			((ViewGroup) layout.getParent()).removeView(layout);
			events.onClosed();
		});
		activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// onOpened runs after the layout is attached and clears ready, so isReady turns false and
		// this load is not shown twice.
		events.onOpened();
	}

	@Override
	public String getName() {
		return "adnative";
	}
}
