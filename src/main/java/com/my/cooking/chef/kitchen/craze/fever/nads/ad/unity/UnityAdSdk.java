/*
 * Both fields are null until they are set elsewhere; the Unity adapters read them each time loadAd
 * runs.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity;

/**
 * Unity Ads placement ids set through NGAdsAgent; UnityVideo and UnityInterstitial load these.
 */
public class UnityAdSdk {
	public static String rewardedZoneID;
	public static String interstitialZoneID;
}
