/*
 * Base for one ad-network adapter: holds the AdBase record it loads plus loading and ready flags.
 * loadAd(AdBase) ignores calls while a load is running or when the id is empty. Otherwise it
 * stamps the start time, clears old timestamps, sets loading and calls the no-argument loadAd hook
 * that subclasses override. isLoadingTimeOut ends a stalled load, so a later loadAd is accepted
 * again.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.text.TextUtils;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.listener.AdsListener;

public abstract class AdAdapter {
	
	public AdsListener adsListener = new AdsListener();
	public boolean ready = false;
	public boolean loading = false;
	protected AdBase adData;
	protected String adId = null;
	protected String page = null;
	
	public void setAdsListener(AdsListener adsListener) {
		this.adsListener = adsListener;
	}

	public void loadAd(AdBase adData) {
		if (loading || adData == null || adData.adId == null || TextUtils.isEmpty(adData.adId)) {
			return;
		}
		this.adData = adData;
		this.adData.adStartLoadTime = System.currentTimeMillis();
		this.adData.adLoadedTime = 0;
		this.adData.lastLoadFailedTime = 0;
		loading = true;
		loadAd();
	}
	
	public void loadAd() {}
	
	public abstract boolean isReady();
	
	public abstract String getName();
	
	public boolean isLoadingTimeOut(String adId, int timeOut) {
		// Example: a load started at 10000 ms with timeOut 5000, checked at 15000, gives 5000 >=
		// 5000, so it has timed out; a start time of 0 never times out.
		boolean isTimeOut =  loading && !isReady(adId) && adData.adStartLoadTime > 0 && (System.currentTimeMillis() - adData.adStartLoadTime >= timeOut);
		if (isTimeOut) {
			adData.lastLoadFailedTime = System.currentTimeMillis();
			adData.adStartLoadTime = 0;
			adData.adLoadedTime = 0;
			loading = false;
			ready = false;
		}
		return isTimeOut;
	}

	public boolean isReady(String adId) {
		return isReady();
	}

	public AdBase getAdData() {
		return adData;
	}

	public void setAdData(AdBase adData) {
		this.adData = adData;
	}
	
	public void reset() {
		ready = false;
	}
	
	public void onPause() {}
	
	public void onResume() {}
	
	public void onDestroy() {}
}
