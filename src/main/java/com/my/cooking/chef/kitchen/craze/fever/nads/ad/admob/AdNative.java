/*
 * Loading, readiness and binding all come from AdMobNative; only the reported name differs.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob;

/**
 * The adnative native ad: an AdMob native ad under its own config name.
 */
public class AdNative extends AdMobNative {
	@Override
	public String getName() {
		return "adnative";
	}
}
