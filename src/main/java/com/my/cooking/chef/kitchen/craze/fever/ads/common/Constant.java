/*
 * Holds mutable static ad settings that the whole program reads directly. Each field keeps its
 * default of false, 0 or null until the game writes it, so code that reads them early sees those
 * defaults.
 */
package com.my.cooking.chef.kitchen.craze.fever.ads.common;

/**
 * Ad settings the game sets through NGAdsAgent.
 */
public class Constant {
	public static boolean homeShowInterstitial = false;
	public static int nativeBackgroundColor = 0;
	public static String fbTestId;
	public static String admobTestId;
	public static boolean checkVersionEnable = false;
	public static String mobvistaRewardID;
	/** 0 = portrait; 5 = rotate -90, 3 = rotate +90. */
	public static int screenDirection = 0;
	/** true: no Activity. */
	public static boolean noActivity = false;
	public static boolean transparentNavBar = false;
	public static boolean fullscreenCtrl = false;
	public static boolean childDirected = false;
	public static String admobMaxRating;
}
