/*
 * Everything but getName is inherited from AdMobBanner, so loads use the same MobileAds constants.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob;

/**
 * The adnative banner: an AdMob banner under its own config name.
 */
public class AdNativeBanner extends AdMobBanner {
	@Override
	public String getName() {
		return "adnative";
	}
}
