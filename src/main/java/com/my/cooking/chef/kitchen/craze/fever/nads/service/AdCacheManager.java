/*
 * Singleton that sorts one ad type's configured slots for loading. chooseAds copies the configs
 * and orders them by priority. It then looks up each slot's created adapter in AdManager and
 * appends the slot to at most one of the caller's three lists. The lists are only appended to,
 * never cleared here.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.service;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a type's configured ads, highest priority first, into loading, ready and to-load lists.
 */
public class AdCacheManager {
	private static final AdCacheManager INSTANCE = new AdCacheManager();
	/** A load older than this counts as failed. */
	private static final int LOAD_TIMEOUT = 60000;

	public static AdCacheManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Entries without an adapter, and entries past today's impressions, go nowhere; failed entries
	 * go only to the ready list if still ready.
	 */
	public void chooseAds(String type, List<AdsData> configs, List<AdBase> loading, List<AdBase> ready, List<AdBase> toLoad) {
		if (configs == null) {
			return;
		}
		// Sorting a copy leaves the caller's config list in its original order.
		ArrayList<AdsData> sorted = new ArrayList<>(configs);
		Collections.sort(sorted, new Comparator<AdsData>() {
			@Override
			public int compare(AdsData a, AdsData b) {
				// Descending order: priorities 5, 9 and 1 come out as 9, 5, 1. The sort is stable,
				// so equal priorities keep their config order.
				return b.current_priority - a.current_priority;
			}
		});
		AdManager manager = AdManager.getInstance();
		for (AdsData data : sorted) {
			AdAdapter adapter = manager.getCreatedAdAdapter(data);
			if (adapter == null || data.isOverImpressions()) {
				continue;
			}
			if (adapter.isReady()) {
				ready.add(data);
			} else if (adapter.loading && !adapter.isLoadingTimeOut(data.adId, LOAD_TIMEOUT)) {
				loading.add(data);
			} else if (!manager.isFailed(data)) {
				toLoad.add(data);
			}
		}
	}
}
