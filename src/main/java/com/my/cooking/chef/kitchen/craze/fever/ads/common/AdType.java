/*
 * Holds the String hash codes of the banner, interstitial and video type names, so they match keys
 * built with type.hashCode() elsewhere.
 */
package com.my.cooking.chef.kitchen.craze.fever.ads.common;

/**
 * Keys for per-type data: the hash of the type string.
 */
public class AdType {
	public static final int TYPE_BANNER_HASH = "banner".hashCode();
	public static final int TYPE_INTERSTITIAL_HASH = "interstitial".hashCode();
	public static final int TYPE_VIDEO_HASH = "video".hashCode();
}
