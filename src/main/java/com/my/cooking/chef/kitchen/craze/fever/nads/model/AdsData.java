/*
 * Configured ad slot. The priority orders slots in AdCacheManager, and the impression counts
 * decide whether a slot is still allowed today.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.model;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;

/**
 * A configured ad slot with its priority, bidding score and daily impression cap.
 */
public class AdsData extends AdBase {
	public float score;
	public int current_priority;
	public Impressions current_impressions = new Impressions();

	public static class Impressions {
		/** 0 = no cap. */
		public int max_impressions;
		/** Today's count, kept per day by AdImpressionsUtil. */
		public int had_impressions;
	}

	public boolean isOverImpressions() {
		// Example: max 3 with had 3 returns true; max 0 always returns false.
		return current_impressions.max_impressions > 0 && current_impressions.had_impressions >= current_impressions.max_impressions;
	}
}
