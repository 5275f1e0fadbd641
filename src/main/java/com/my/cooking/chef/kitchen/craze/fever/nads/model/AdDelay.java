/*
 * Wraps the delay section. hasBefore scans the before array for an exact name match, and
 * getDelayTime looks the name up in the after object. Either part may be missing from the JSON.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Interstitial delays from the mediation settings: "before" lists the networks shown before a
 * break, "after" maps a network (or "default") to its delay in milliseconds.
 */
public class AdDelay {
	private final JSONArray before;
	private final JSONObject after;

	public AdDelay(JSONObject delay) {
		before = delay.optJSONArray("before");
		after = delay.optJSONObject("after");
	}

	public boolean hasBefore(String adName) {
		// The null check sits in the loop condition, so a missing array ends the loop at once and
		// the method returns false.
		for (int i = 0; before != null && i < before.length(); i++) {
			if (before.optString(i).equals(adName)) {
				return true;
			}
		}
		return false;
	}

	/** -1 when none is configured. */
	public int getDelayTime(String adName) {
		// The name is looked up exactly as given, with no fallback to "default". Example: after
		// {"x":500} gives 500 for "x" and -1 for "y".
		return after == null ? -1 : after.optInt(adName, -1);
	}
}
