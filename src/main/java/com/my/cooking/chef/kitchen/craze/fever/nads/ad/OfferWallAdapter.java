/*
 * Offer-wall adapter whose show records the page on adData.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

public abstract class OfferWallAdapter extends AdAdapter {
	public void show(String page){
		adData.page = page;
	}
}
