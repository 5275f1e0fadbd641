/*
 * Holds one mutable ad entry; AdManager writes page before each load and keys its adapters and
 * failure lists by these objects.
 */
package com.my.cooking.chef.kitchen.craze.fever.ads.model;

/**
 * One configured ad slot: platform name, ad type, network ad id, current page and load times.
 */
public class AdBase {
	public String adId;
	public String type;
	public String name;
	public String page;
	public long adStartLoadTime;
	public long adLoadedTime;
	public long lastLoadFailedTime;
}
