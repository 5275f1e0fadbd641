/*
 * Singleton gate in front of AdManager. getAdAdapter returns null whenever ConditionUtils.adCtrl
 * reports the type blocked for the page; otherwise it returns AdManager's ready adapter for that
 * type and page. BannerManager and OfferWallManager both fetch adapters through it.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.service;

import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

/**
 * Picks the adapter to show for a type and page: the ready one of highest priority, none while
 * the control rules hold the type back on that page.
 */
public class AdCtrlManager {
	private static final AdCtrlManager INSTANCE = new AdCtrlManager();

	public static AdCtrlManager getInstance() {
		return INSTANCE;
	}

	public AdAdapter getAdAdapter(String type, String page) {
		return ConditionUtils.adCtrl(type, page, null) ? null : AdManager.getInstance().getReadyAdAdapter(type, page);
	}
}
