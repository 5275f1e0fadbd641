/*
 * Interstitial adapter over Mintegral's static MintegralVideo calls. loadAd makes one AdEvents
 * object, and load and show both report through it, so loadAd must run before show. Unit ids come
 * from MobvistaVideo.unitId. show passes a null reward id and false, so the play is never
 * rewarded.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.mobvista;

import com.mintegral.msdk.out.MintegralVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

/**
 * Interstitial adapter on Mintegral (mobvista): an unrewarded video unit, ad id as in MobvistaVideo.
 */
public class MobvistaInterstitial extends InterstitialAdAdapter {
	private AdEvents events;

	@Override
	public void loadAd() {
		events = new AdEvents(this);
		MintegralVideo.load(MobvistaVideo.unitId(this), events);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// unitId runs again here, so its SDK init step repeats on every show as well as on every
		// load.
		MintegralVideo.show(BaseAgent.currentActivity, MobvistaVideo.unitId(this), null, false, events);
	}

	@Override
	public String getName() {
		return "mobvista";
	}
}
