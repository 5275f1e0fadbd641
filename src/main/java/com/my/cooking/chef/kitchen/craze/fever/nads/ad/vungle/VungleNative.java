package com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle;

import com.my.cooking.chef.kitchen.craze.fever.nads.ad.NativeAdAdapter;
import com.vungle.warren.Vungle;

/**
 * Native adapter on Vungle; the ad id is the placement id. Binding puts the SDK's ad view into adLayout.
 */
public class VungleNative extends NativeAdAdapter {

	@Override
	public void loadAd() {
		adsListener.onAdStartLoad(adData);
		Vungle.loadAd(adData.adId, VungleVideo.listen(this));
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void bindView(String page) {
		adData.page = page;
		adLayout.removeAllViews();
		adLayout.addView(Vungle.getNativeAd(adLayout.getContext(), adData.adId));
		ready = false;
		adsListener.onAdShow(adData);
	}

	@Override
	public String getName() {
		return "vungle";
	}
}
