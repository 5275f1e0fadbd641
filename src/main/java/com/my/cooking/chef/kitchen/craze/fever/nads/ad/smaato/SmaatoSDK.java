/*
 * Static helpers for the Smaato SDK. init reads the publisher id from the app settings, starts the
 * SDK, and records success in isInitSmaato so callers start it only once. setAge forwards the
 * child-directed flag as COPPA, and placement ids are parsed the same way as for SEN.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.smaato;

import android.text.TextUtils;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen.SenSDK;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.smaato.sdk.core.SmaatoSdk;

import org.json.JSONObject;

/**
 * Smaato SDK startup; the publisher id is the mediation settings' "smaato_publisher_id".
 */
public class SmaatoSDK {
	/**
	 * Set only after a successful SmaatoSdk.init; a missing publisher id leaves it false, so the
	 * next caller retries.
	 */
	public static boolean isInitSmaato = false;

	public static void init() {
		JSONObject mediation = AppStart.settings.optJSONObject("mediation");
		// A missing mediation section gives null and a missing key gives an empty string; isEmpty
		// rejects both.
		String publisherId = mediation == null ? null : mediation.optString("smaato_publisher_id");
		if (TextUtils.isEmpty(publisherId)) {
			DLog.d("SmaatoSDK_publisher id is empty!");
			return;
		}
		SmaatoSdk.init(AppStart.mApp, publisherId);
		isInitSmaato = true;
	}

	/** Child-directed apps are marked as such. */
	public static void setAge() {
		SmaatoSdk.setCoppa(Constant.childDirected);
	}

	/** The ad space id follows the first underscore, as for SEN: "smaato_123" gives "123". */
	public static String getSmaatoPlacementId(String adId) {
		return SenSDK.getSenPlacementId(adId);
	}
}
