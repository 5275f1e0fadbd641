package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;

public abstract class OfferWallAdapter extends AdAdapter {
	/**
	 * Only records the page on adData, which must already be set.
	 */
	public void show(String page){
		((AdBase) adData).page = page;
	}
}
