package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.content.Intent;

import com.garlavel.libqixununity.AdsManager;
import com.mintegral.msdk.out.MintegralVideo;
import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.nads.NGAdsAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The applovin, chartboost, ironsrc, mobvista, tapjoy, unityads and vungle ads through AdsManager. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTwoTest {
	private UnityPlayerActivity activity;

	/** Starts the app with the policy agreed and one ad of the network per type. */
	private void start(String network, String adId, String... types) throws Exception {
		JSONObject mediation = new JSONObject();
		for (String type : types)
			mediation.put(type, new JSONArray().put(new JSONObject().put("name", network).put("adId", adId).put("priority", 1)));
		AppStart.cache.putBoolean("age_policy", false);
		AppStart.settings.put("mediation", mediation);
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		activity.SetU3DGameObjectName("Game");
		idle();
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Each type loads and AdsManager has it; showing it gives Expanded, (video) Rewarded, then Collapsed. */
	private void check(String network, String... types) throws Exception {
		start(network, "app_key_unit", types);
		for (String type : types) {
			ShadowLog.clear();
			show(type);
			if (type.equals("native")) assertUnity(type, "Expanded");
			else if (type.equals("video")) assertUnity(type, "Expanded", "Rewarded", "Collapsed");
			else assertUnity(type, "Expanded", "Collapsed");
		}
	}

	private void show(String type) {
		AdsManager ads = AdsManager.instance();
		if (type.equals("video")) {
			assertTrue(ads.hasVideoAds());
			ads.showVideoAds();
		} else if (type.equals("native")) {
			assertTrue(ads.hasNativeAds());
			ads.showNativeAds(0, 0, 600, 500);
		} else {
			assertTrue(ads.hasInterstitial("main"));
			ads.showInterstitial("main");
		}
		idle();
	}

	/** Unity got these ad events for the type, in this order. */
	private static void assertUnity(String type, String... events) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			msgs.add(item.msg);
		int last = -1;
		for (String event : events) {
			int i = msgs.indexOf("Game.Ads" + event + "(" + type + ")");
			assertTrue(msgs.toString(), i > last);
			last = i;
		}
	}

	/** Runs the Mintegral player the show started over the game. */
	private MintegralVideo player() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		MintegralVideo player = Robolectric.buildActivity(MintegralVideo.class, intent).setup().get();
		idle();
		return player;
	}

	@Test
	public void applovin() throws Exception {
		check("applovin", "interstitial", "video");
	}

	@Test
	public void chartboost() throws Exception {
		check("chartboost", "interstitial", "video");
	}

	@Test
	public void ironsrc() throws Exception {
		check("ironsrc", "interstitial", "video");
	}

	@Test
	public void vungle() throws Exception {
		check("vungle", "interstitial", "native", "video");
	}

	@Test
	public void tapjoy() throws Exception {
		check("tapjoy", "interstitial", "video");
	}

	@Test
	public void tapjoyOfferVideoRaisesBalance() throws Exception {
		start("tapjoy", "offers", "offerwall");
		NGAdsAgent.setTJOfferVideoReward(30);
		int before = NGAdsAgent.getCurrencyBalance();
		assertTrue(NGAdsAgent.hasOfferVideo("main"));
		ShadowLog.clear();
		NGAdsAgent.showOfferVideo("main");
		idle();
		assertUnity("offerwall", "Expanded", "Rewarded", "Collapsed");
		assertEquals(before + 30, NGAdsAgent.getCurrencyBalance());
	}

	/** The Unity adapters load the zone ids set through NGAdsAgent; an empty one fails. */
	@Test
	public void unityads() throws Exception {
		NGAdsAgent.setUnityRewardedZoneId("rewardedVideo");
		NGAdsAgent.setUnityIntersZoneID("video");
		check("unityads", "interstitial", "video");
		NGAdsAgent.setUnityIntersZoneID("");
		ShadowLog.clear();
		start("unityads", "game", "interstitial");
		assertUnity("interstitial", "Failed");
		assertFalse(AdsManager.instance().hasInterstitial("main"));
	}

	/**
	 * The video plays in Mintegral's activity, whose page gets k's setup JSON; the landscape game
	 * turns it landscape and the close finishes it.
	 */
	@Test
	public void mobvista() throws Exception {
		Constant.agreePolicy = true;
		start("mobvista", "app1_key1_unit1", "interstitial", "video");
		RuntimeEnvironment.setQualifiers("+land");
		ShadowLog.clear();
		show("video");
		MintegralVideo player = player();
		assertUnity("video", "Expanded", "Rewarded", "Collapsed");
		assertTrue(player.isFinishing());
		assertEquals(0, player.getRequestedOrientation());
		JSONObject setup = new JSONObject(player.setupJson);
		assertEquals("unit1", setup.getString("unit_id"));
		assertEquals("unit1", setup.getJSONArray("campaignList").getJSONObject(0).getString("unit_id"));
		assertEquals("MAL_9.10.21,3.0.1", setup.getString("sdk_info"));
		JSONObject device = setup.getJSONObject("device");
		assertEquals("app1", device.getString("appId"));
		assertEquals("key1", device.getString("appkey"));
		assertEquals("landscape", device.getString("orientation"));
		assertTrue(device.has("device") && device.has("google_ad_id"));

		ShadowLog.clear();
		show("interstitial");
		player();
		assertUnity("interstitial", "Expanded", "Collapsed");
	}

	/** Without the player's agreement k's JSON leaves the device ids out. */
	@Test
	public void mobvistaDeviceIdsOnlyWithPolicy() throws Exception {
		Constant.agreePolicy = false;
		start("mobvista", "app1_key1_unit1", "video");
		show("video");
		JSONObject device = new JSONObject(player().setupJson).getJSONObject("device");
		assertFalse(device.has("device") || device.has("google_ad_id"));
		assertEquals("android", device.getString("plantform"));
	}
}
