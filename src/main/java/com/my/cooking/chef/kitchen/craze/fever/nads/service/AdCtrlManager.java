package com.my.cooking.chef.kitchen.craze.fever.nads.service;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

import java.util.ArrayList;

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
		if (ConditionUtils.adCtrl(type, page, null)) {
			return null;
		}
		ArrayList<AdBase> ready = new ArrayList<>();
		AdCacheManager.getInstance().chooseAds(type, AdConfigService.getInstance().allAdDatas.get(type.hashCode()),
				new ArrayList<AdBase>(), ready, new ArrayList<AdBase>());
		return ready.isEmpty() ? null : AdManager.getInstance().getCreatedAdAdapter(ready.get(0));
	}
}
