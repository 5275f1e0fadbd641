/*
 * Answers whether an ad network can be used in this build: a static table maps each network's
 * config name to one class from that network's SDK, and a lookup hands that class name to
 * MiscUtils.checkClass. Some config names share a class, so admob and adnative, or facebook and
 * fbidding, are checked against the same class.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads;

import com.common.utils.MiscUtils;

import java.util.HashMap;

/**
 * Whether a network's SDK is in the build: one SDK class per config name.
 */
public class AdPlatform {
	private static final HashMap<String, String> SDK_CLASSES = new HashMap<>();

	static {
		SDK_CLASSES.put("adcolony", "com.adcolony.sdk.AdColony");
		SDK_CLASSES.put("admob", "com.google.android.gms.ads.MobileAds");
		SDK_CLASSES.put("adnative", "com.google.android.gms.ads.MobileAds");
		SDK_CLASSES.put("applovin", "com.applovin.sdk.AppLovinSdk");
		SDK_CLASSES.put("chartboost", "com.chartboost.sdk.Chartboost");
		SDK_CLASSES.put("facebook", "com.facebook.ads.AudienceNetworkAds");
		SDK_CLASSES.put("fbidding", "com.facebook.ads.AudienceNetworkAds");
		SDK_CLASSES.put("fineboost", "com.fineboost.ads.BuildConfig");
		SDK_CLASSES.put("inmobi", "com.inmobi.sdk.InMobiSdk");
		SDK_CLASSES.put("ironsrc", "com.ironsource.mediationsdk.utils.IronSourceUtils");
		SDK_CLASSES.put("mobvista", "com.mintegral.msdk.out.MIntegralSDKFactory");
		SDK_CLASSES.put("sen", "com.sen.sdk.sen.SEN");
		SDK_CLASSES.put("smaato", "com.smaato.sdk.core.SmaatoSdk");
		SDK_CLASSES.put("tapjoy", "com.tapjoy.Tapjoy");
		SDK_CLASSES.put("unityads", "com.unity3d.ads.UnityAds");
		SDK_CLASSES.put("vungle", "com.vungle.warren.Vungle");
	}

	public static boolean isPlatformSdkIn(String platformName) {
		String cls = SDK_CLASSES.get(platformName);
		// An unknown name gets null from the map and returns false without ever calling
		// checkClass.
		return cls != null && MiscUtils.checkClass(cls);
	}
}
