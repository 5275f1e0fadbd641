/*
 * Static device metrics for ad layout: init stores the density and picks the banner size class,
 * while the pixel getters read the application's display metrics on every call.
 */
package com.my.cooking.chef.kitchen.craze.fever.ads.common;

import android.content.Context;

import com.common.utils.DeviceUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

/**
 * Screen size, density and banner size class of this device.
 */
public class AdSize {
	public enum AdSizeUnit { ADSIZE_UNIT_320, ADSIZE_UNIT_728 }

	/**
	 * Stays 1 until init runs.
	 */
	public static float density = 1f;
	/** Tablets take the 728 banner, phones the 320 one. */
	public static AdSizeUnit adSize = AdSizeUnit.ADSIZE_UNIT_320;

	public static void init(Context context) {
		density = DeviceUtils.getDensity(context);
		adSize = DeviceUtils.isPad(context) ? AdSizeUnit.ADSIZE_UNIT_728 : AdSizeUnit.ADSIZE_UNIT_320;
	}

	public static int getWidthPixels() {
		// Not cached: each call reads the current display metrics of the application resources.
		return AppStart.mApp.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeightPixels() {
		return AppStart.mApp.getResources().getDisplayMetrics().heightPixels;
	}
}
