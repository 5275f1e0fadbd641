/*
 * Rewarded video adapter over Mintegral's static MintegralVideo calls. loadAd creates one
 * AdEvents, and both load and show report through it. unitId splits the configured ad id and
 * starts the SDK along the way. MobvistaInterstitial calls the same helper, so the id format and
 * init behaviour apply to both adapters.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.mobvista;

import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MintegralVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdEvents;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

/**
 * Rewarded-video adapter on Mintegral (mobvista). The ad id is "appId_appKey_unitId"; the SDK
 * plays the ad in its own activity over the current one.
 */
public class MobvistaVideo extends VideoAdAdapter {
	private AdEvents events;

	@Override
	public void loadAd() {
		events = new AdEvents(this);
		MintegralVideo.load(unitId(this), events);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		// The reward id comes from the ads.common Constant class; the plugin Constant imported
		// here only supplies agreePolicy.
		MintegralVideo.show(BaseAgent.currentActivity, unitId(this), com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant.mobvistaRewardID, needRewarded, events);
	}

	@Override
	public String getName() {
		return "mobvista";
	}

	/** Inits the SDK with the app id and key in the ad id (device data only with the policy agreed) and returns the unit id. */
	static String unitId(AdAdapter adapter) {
		// Example: "appA_keyB_u7" splits into three parts, so the SDK is started with appA and
		// keyB and "u7" is returned.
		String[] parts = adapter.getAdData().adId.split("_");
		// With only one or two parts, for example "u7" or "x_u7", init is skipped and only the
		// last part is used as the unit id. Init runs on every call, which means on each load and
		// each show.
		if (parts.length > 2) MIntegralSDKFactory.init(AppStart.mApp, parts[0], parts[1], Constant.agreePolicy);
		return parts[parts.length - 1];
	}
}
