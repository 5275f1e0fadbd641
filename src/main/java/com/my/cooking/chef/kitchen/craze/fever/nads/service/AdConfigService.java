/*
 * Singleton that parses the mediation section into allAdDatas, one AdsData list per JSON array,
 * keyed by the type name's hashCode. init clears the old lists first, so calling it again replaces
 * them rather than adding to them. With no mediation section the lists stay empty, while
 * banner_style and adDelay keep their earlier values.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.service;

import android.util.SparseArray;

import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.OfferWallManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdDelay;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The mediation config from the settings' "mediation" section: every array is an ad type's list
 * of {name, adId, priority, score, max_impressions}; "banner_style" and "delay" sit beside them.
 */
public class AdConfigService {
	private static final AdConfigService INSTANCE = new AdConfigService();
	/** 0 = fixed 320x50 dp banner, else full width. */
	public static int banner_style = 0;
	/**
	 * Lookups must use type.hashCode(), the same key scheme that AdsListener and BannerManager use
	 * for AdManager's on-screen map.
	 */
	public SparseArray<ArrayList<AdsData>> allAdDatas = new SparseArray<>();
	private AdDelay adDelay;

	public static AdConfigService getInstance() {
		return INSTANCE;
	}

	public void init() {
		allAdDatas.clear();
		JSONObject mediation = AppStart.settings.optJSONObject("mediation");
		if (mediation == null) {
			return;
		}
		banner_style = mediation.optInt("banner_style");
		JSONObject delay = mediation.optJSONObject("delay");
		adDelay = delay == null ? null : new AdDelay(delay);
		// Every key is tried. Non-array entries such as banner_style and delay return null from
		// optJSONArray and are skipped.
		Iterator<String> types = mediation.keys();
		while (types.hasNext()) {
			String type = types.next();
			JSONArray list = mediation.optJSONArray(type);
			if (list == null) {
				continue;
			}
			ArrayList<AdsData> datas = new ArrayList<>();
			for (int i = 0; i < list.length(); i++) {
				JSONObject o = list.optJSONObject(i);
				AdsData d = new AdsData();
				d.type = type;
				d.name = o.optString("name");
				d.adId = o.optString("adId");
				// Missing fields fall back to defaults: priority 0, score 0, and max_impressions
				// 0, which means no cap.
				d.current_priority = o.optInt("priority");
				d.score = (float) o.optDouble("score", 0);
				d.current_impressions.max_impressions = o.optInt("max_impressions");
				datas.add(d);
			}
			allAdDatas.put(type.hashCode(), datas);
		}
	}

	public AdDelay getAdDelay() {
		return adDelay;
	}

	/** 1 = a video is ready, 2 = an offer-wall video is ready, 0 = neither. */
	public int hasVideoOrTask(String source) {
		// A regular video wins: the result is 1 even when an offer-wall video is also ready.
		if (AdManager.getInstance().hasVideo(source)) {
			return 1;
		}
		return OfferWallManager.getInstance().hasOfferVideo(source) ? 2 : 0;
	}
}
