package com.my.cooking.chef.kitchen.craze.fever.nads.ad.mobvista;

import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MintegralVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

/**
 * Rewarded-video adapter on Mintegral (mobvista). The ad id is "appId_appKey_unitId"; the SDK
 * plays the ad in its own activity over the current one.
 */
public class MobvistaVideo extends VideoAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		MintegralVideo.load(unitId(this), listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void show(String page) {
		super.show(page);
		MintegralVideo.show(BaseAgent.currentActivity, unitId(this), needRewarded, listen(this));
	}

	@Override
	public String getName() {
		return "mobvista";
	}

	/** Inits the SDK with the app id and key in the ad id (device data only with the policy agreed) and returns the unit id. */
	static String unitId(AdAdapter a) {
		String[] p = a.getAdData().adId.split("_");
		if (p.length > 2) MIntegralSDKFactory.init(AppStart.mApp, p[0], p[1], Constant.agreePolicy);
		return p[p.length - 1];
	}

	/** Turns the SDK callbacks for one unit into the adapter's flags and AdsListener calls. */
	static MintegralVideo.Listener listen(final AdAdapter a) {
		return new MintegralVideo.Listener() {
			public void onLoadSuccess(String unitId) {
				a.loading = false;
				a.ready = true;
				a.adsListener.onAdLoadSucceeded(a.getAdData());
			}

			public void onLoadFail(String unitId, String error) {
				a.loading = false;
				a.ready = false;
				a.adsListener.onAdError(a.getAdData(), "mobvistaError: " + error, null);
			}

			public void onAdShow(String unitId) {
				a.ready = false;
				a.adsListener.onAdShow(a.getAdData());
			}

			public void onReward(String unitId) {
				a.adsListener.onRewarded(a.getAdData());
			}

			public void onAdClose(String unitId) {
				a.adsListener.onAdClosed(a.getAdData());
			}
		};
	}
}
