/*
 * Robolectric tests that drive each ad network's adapter through the game-facing AdsManager and
 * NGAdsAgent calls, and check the ad events the game side logs under the "Unity" tag. Each test
 * builds a mediation config of ad entries (network, ad id, priority) and puts it in the static
 * AppStart.settings. Only then does start() build UnityPlayerActivity, so the config must be
 * written before start() runs. check() runs the common show, click or close path for each ad type.
 * findAd locates the placeholder view whose text is "Ad", and assertOrder and count read
 * ShadowLog. Each step clears that shared log before showing an ad and idles the main looper, so
 * that posted callbacks have run before anything is asserted.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavel.libqixununity.AdsManager;
import com.mintegral.msdk.out.MintegralVideo;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.NGAdsAgent;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdConfigService;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The network adapters' ads through AdsManager, the fbidding auction and the Mintegral page setup. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
	/**
	 * The activity built by the latest start(); every view lookup goes through it, so a second
	 * start() makes earlier views unreachable from here.
	 */
	private UnityPlayerActivity activity;
	/**
	 * The Mintegral activity built by the latest playMobvista, kept so its finishing state and
	 * requested orientation can be checked.
	 */
	private MintegralVideo player;

	/** Starts the app with the policy agreed and this mediation config. */
	private void start(JSONObject mediation) throws Exception {
		AppStart.cache.putBoolean("age_policy", false);
		AppStart.settings.put("mediation", mediation);
		// setup() runs the create, start and resume steps, so the activity reads the settings
		// written above; calling start() again builds a fresh activity over the same static
		// AppStart state.
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// assertOrder and count look for messages starting "GameManager.", so this name must match
		// them.
		activity.SetU3DGameObjectName("GameManager");
		// Runs the work the activity posted while starting, such as the first ad loads, so the ads
		// are ready when a test asks for them.
		idle();
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * For example, ad("admob", "admob_banner", 1) gives
	 * {"name":"admob","adId":"admob_banner","priority":1}.
	 */
	private static JSONObject ad(String network, String adId, int priority) throws Exception {
		return new JSONObject().put("name", network).put("adId", adId).put("priority", priority);
	}

	/**
	 * With one ad of the network per type: each loads, AdsManager has it, showing it reports
	 * Expanded, (video) Rewarded, then Collapsed; a banner or native ad is a placed view whose
	 * click reports Clicked and which hiding removes.
	 */
	private void check(String network, String... types) throws Exception {
		// Gives one priority-1 entry per type, with the ad id network_type, e.g. "facebook_video"
		// for check("facebook", "video").
		JSONObject mediation = new JSONObject();
		for (String type : types)
			mediation.put(type, new JSONArray().put(ad(network, network + "_" + type, 1)));
		start(mediation);
		AdsManager ads = AdsManager.instance();
		for (String type : types) {
			// Clearing the log per type matters because assertOrder uses the first matching
			// message; a leftover event from the previous type would be found first.
			ShadowLog.clear();
			if (type.equals("banner")) {
				ads.showBanner();
				// The banner is only looked for after six seconds of main-looper time, so delayed
				// posts up to then have run.
				shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
			} else if (type.equals("native")) {
				assertTrue(network, ads.hasNativeAds());
				ads.showNativeAds(0, 0, 600, 500);
			} else if (type.equals("video")) {
				assertTrue(network, ads.hasVideoAds());
				ads.showVideoAds();
			} else {
				assertTrue(network, ads.hasInterstitial("main"));
				ads.showInterstitial("main");
			}
			idle();
			// Interstitials and videos are also searched for in the content view, since their
			// placeholder "Ad" view is placed there too.
			View view = findAd(content());
			if (type.equals("banner") || type.equals("native")) {
				view.performClick();
				// For banners and native ads, only Expanded before Clicked is checked; no
				// Collapsed event is expected.
				assertOrder(type, "Expanded", "Clicked");
				if (type.equals("banner")) ads.hideBanner();
				else ads.hideNativeAds();
				assertNull(findAd(content()));
			} else {
				View root = activity.findViewById(R.id.mycooking_rootLayout);
				if (root != null) {
					// a native ad shown as an interstitial: a tap beside the ad closes it
					assertEquals(root, view.getParent());
					((View) root.getParent()).performClick();
					assertNull(activity.findViewById(R.id.mycooking_rootLayout));
				}
				// An interstitial only needs Expanded then Collapsed; a Rewarded event logged for
				// it would not fail the test.
				if (type.equals("video")) assertOrder(type, "Expanded", "Rewarded", "Collapsed");
				else assertOrder(type, "Expanded", "Collapsed");
			}
		}
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	/** The placeholder ad view under group, or null. */
	private static View findAd(ViewGroup group) {
		// Depth-first in child order, returning the first TextView whose text is exactly "Ad";
		// contentEquals compares the CharSequence, so styled text with the same characters also
		// matches.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView && "Ad".contentEquals(((TextView) child).getText())) return child;
			View found = child instanceof ViewGroup ? findAd((ViewGroup) child) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** Unity got these ad events for the type, in this order. */
	private static void assertOrder(String type, String... events) {
		// Collects only the "Unity"-tag messages since the last ShadowLog.clear().
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			msgs.add(item.msg);
		// Each event's first index must exceed the previous one; a missing event gives -1, which
		// fails because -1 > -1 is false. For [Expanded, Rewarded, Collapsed] at indexes 0, 1, 2
		// the check passes; with Collapsed logged before Rewarded it fails.
		int last = -1;
		for (String event : events) {
			int i = msgs.indexOf("GameManager.Ads" + event + "(" + type + ")");
			// The failure message is the whole log list, so the order actually received is shown.
			assertTrue(msgs.toString(), i > last);
			last = i;
		}
	}

	@Test
	public void admobAndAdnative() throws Exception {
		NGAdsAgent.setAdmobTestId("T1");
		NGAdsAgent.setAdmobMaxRating("G");
		check("admob", "banner", "interstitial", "native", "video");
		assertTrue(logged("AdMob", "test device T1 rating G"));
		// A second check() calls start() again with only adnative entries, so the ads below come
		// from adnative.
		check("adnative", "banner", "interstitial", "native");

		// Full screen, the native box is centred in the content; shown by gravity after that, it
		// sits inside the given frame at its top, unscaled.
		ViewGroup content = content();
		AdsManager.instance().showNativeAds(-1, -1, -1, -1);
		idle();
		// The box is the placeholder's parent, which the rest of this test keeps using; the later
		// assertions need the same box object to be reused by each show.
		View box = (View) findAd(content).getParent();
		// The centre is taken from left plus translationX plus half the width, within 1 pixel; a
		// scale around the centre does not move it.
		assertEquals(content.getWidth() / 2f, box.getLeft() + box.getTranslationX() + box.getWidth() / 2f, 1);
		assertEquals(content.getHeight() / 2f, box.getTop() + box.getTranslationY() + box.getHeight() / 2f, 1);
		// Turned -90 degrees for the screen, it stays centred.
		NGAdsAgent.setScreenDirection(5);
		AdsManager.instance().showNativeAds(-1, -1, -1, -1);
		// The direction is reset before idling, yet -90 is still expected, so the test requires
		// the rotation to be decided when showNativeAds is called, not when the posted work runs.
		NGAdsAgent.setScreenDirection(0);
		idle();
		assertEquals(-90, box.getRotation(), 0);
		assertEquals(content.getWidth() / 2f, box.getLeft() + box.getTranslationX() + box.getWidth() / 2f, 1);
		assertEquals(content.getHeight() / 2f, box.getTop() + box.getTranslationY() + box.getHeight() / 2f, 1);
		AdsManager.instance().hideNativeAds();
		// A show through NGAdsAgent with a parent and Gravity.TOP moves the same box into content,
		// at top 0 and scale 1.
		NGAdsAgent.showNative(content, Gravity.TOP, "main");
		idle();
		assertSame(content, box.getParent());
		assertEquals(0, box.getTop() + box.getTranslationY(), 0);
		assertEquals(1, box.getScaleY(), 0);
	}

	@Test
	public void facebook() throws Exception {
		NGAdsAgent.setFacebookTestId("F1");
		check("facebook", "banner", "interstitial", "video");
		assertTrue(logged("AudienceNetwork", "test device F1"));
	}

	@Test
	public void fbidding() throws Exception {
		// fbidding goes through one Bidder request per entry, whose answer is posted to the main
		// looper, so check() idling after each show lets the bid arrive.
		check("fbidding", "banner", "interstitial", "native", "video");
	}

	@Test
	public void fineboost() throws Exception {
		check("fineboost", "interstitial", "video");
	}

	@Test
	public void inmobi() throws Exception {
		check("inmobi", "banner", "interstitial", "native", "video");
	}

	@Test
	public void adcolony() throws Exception {
		check("adcolony", "banner", "interstitial", "native", "video");
	}

	/** The bid price is the number after the ad id's last ':'. */
	@Test
	public void fbiddingAuctions() throws Exception {
		// Two entries with prices taken from their ids, 1.5 and 2.5; fb_1 has priority 2 and fb_2
		// priority 1.
		start(new JSONObject().put("banner", new JSONArray().put(ad("fbidding", "fb_1:1.5", 2)).put(ad("fbidding", "fb_2:2.5", 1))));
		// The mediation entries are grouped by the hash code of the type name, and each AdsData
		// maps to one created adapter.
		ArrayList<AdsData> datas = AdConfigService.getInstance().allAdDatas.get("banner".hashCode());
		AdAdapter low = AdManager.getInstance().getCreatedAdAdapter(datas.get(0));
		AdAdapter high = AdManager.getInstance().getCreatedAdAdapter(datas.get(1));
		// only the top entry has bid, so it won alone
		assertTrue(low.isReady());
		assertFalse(high.loading);

		ShadowLog.clear();
		// A new banner auction asks both bidders; idling delivers their posted bids, and 2.5 beats
		// 1.5, so the priority-1 entry now wins.
		NGAdsAgent.loadFbBanner();
		idle();
		assertTrue(high.isReady());
		assertEquals(2.5, ((BiddingAdapter) high).getMaxBidResponseAdBean().price, 0);
		assertFalse(low.isReady());
		// The losing bidder's adapter reports a failed price, and the game gets AdsFailed(banner)
		// for it.
		assertFalse(((BiddingAdapter) low).isFbidPriceSuccess());
		assertOrder("banner", "Failed");

		// A bid leaves the auctions once its ad is shown: the next ad of the type wins alone.
		JSONObject mediation = new JSONObject();
		// Each type gets a 3.0 bid at priority 2 and a 1.2 bid at priority 1, each allowed one
		// impression.
		for (String type : new String[]{"interstitial", "video", "banner"})
			mediation.put(type, new JSONArray().put(ad("fbidding", type + "_1:3.0", 2).put("max_impressions", 1))
					.put(ad("fbidding", type + "_2:1.2", 1).put("max_impressions", 1)));
		start(mediation);
		ShadowLog.clear();
		AdsManager ads = AdsManager.instance();
		// Two rounds show each type twice, so both entries of each type are used once.
		for (int i = 0; i < 2; i++) {
			assertTrue(ads.hasInterstitial("main"));
			ads.showInterstitial("main");
			idle();
			assertTrue(ads.hasVideoAds());
			ads.showVideoAds();
			idle();
		}
		assertEquals(2, count("AdsExpanded(interstitial)"));
		assertEquals(2, count("AdsCollapsed(interstitial)"));
		assertEquals(2, count("AdsRewarded(video)"));
		ads.showBanner();
		idle();
		View first = findAd(content());
		// After 65 seconds of looper time a different banner view is on screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
		View second = findAd(content());
		assertNotNull(second);
		assertNotSame(first, second);
		// No type may report a failure while its ads move from the first bid to the second.
		assertEquals(0, count("AdsFailed(interstitial)") + count("AdsFailed(video)") + count("AdsFailed(banner)"));
	}

	private static boolean logged(String tag, String text) {
		// A substring match over any message under the tag.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
	}

	private static int count(String event) {
		// Unlike assertOrder, this counts every exact match instead of finding the first.
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			if (item.msg.equals("GameManager." + event))
				n++;
		return n;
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
		// The offer wall entry is stored under the "offerwall" type, which is also the type in the
		// logged events.
		start(new JSONObject().put("offerwall", new JSONArray().put(ad("tapjoy", "offers", 1))));
		NGAdsAgent.setTJOfferVideoReward(30);
		// The balance is read after start(), so any change made during start is not counted in the
		// 30.
		int before = NGAdsAgent.getCurrencyBalance();
		assertTrue(NGAdsAgent.hasOfferVideo("main"));
		ShadowLog.clear();
		NGAdsAgent.showOfferVideo("main");
		idle();
		assertOrder("offerwall", "Expanded", "Rewarded", "Collapsed");
		assertEquals(before + 30, NGAdsAgent.getCurrencyBalance());
	}

	/** The Unity adapters load the zone ids set through NGAdsAgent; an empty one fails. */
	@Test
	public void unityads() throws Exception {
		NGAdsAgent.setUnityRewardedZoneId("rewardedVideo");
		NGAdsAgent.setUnityIntersZoneID("video");
		check("unityads", "interstitial", "video");
		// Cleared after the first check(), so only the second start() sees the empty zone id.
		NGAdsAgent.setUnityIntersZoneID("");
		// Cleared before start(), because the failure is logged while start() runs and idles.
		ShadowLog.clear();
		start(new JSONObject().put("interstitial", new JSONArray().put(ad("unityads", "game", 1))));
		// The failure is already logged when start() returns, so no show call is needed to see it.
		assertOrder("interstitial", "Failed");
		assertFalse(AdsManager.instance().hasInterstitial("main"));
	}

	/** Shows the mobvista ad of the type and runs Mintegral's player that it started; returns k's setup JSON. */
	private JSONObject playMobvista(String type) throws Exception {
		ShadowLog.clear();
		if (type.equals("video")) AdsManager.instance().showVideoAds();
		else AdsManager.instance().showInterstitial("main");
		idle();
		// The ad's show starts Mintegral's activity; that Intent is taken here and used to build
		// the player.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		player = Robolectric.buildActivity(MintegralVideo.class, intent).setup().get();
		idle();
		// The setup JSON is the last "Mintegral" message; if nothing was logged under that tag,
		// get(-1) throws IndexOutOfBoundsException.
		List<ShadowLog.LogItem> setup = ShadowLog.getLogsForTag("Mintegral");
		return new JSONObject(setup.get(setup.size() - 1).msg);
	}

	/**
	 * The video plays in Mintegral's activity, whose page gets k's setup JSON; the landscape game
	 * turns it landscape and the close finishes it.
	 */
	@Test
	public void mobvista() throws Exception {
		// With the policy agreed, the device ids are present in the setup JSON;
		// mobvistaDeviceIdsOnlyWithPolicy checks the other case.
		Constant.agreePolicy = true;
		// The ad id is split on '_': "app1_key1_unit1" becomes appId app1, appkey key1 and unit_id
		// unit1, as the assertions below expect.
		start(new JSONObject().put("interstitial", new JSONArray().put(ad("mobvista", "app1_key1_unit1", 1)))
				.put("video", new JSONArray().put(ad("mobvista", "app1_key1_unit1", 1))));
		// The landscape qualifier gives both the "landscape" orientation in the JSON and requested
		// orientation 0, Android's SCREEN_ORIENTATION_LANDSCAPE.
		RuntimeEnvironment.setQualifiers("+land");
		NGAdsAgent.setMobvistaRewardId("coins_50");
		JSONObject setup = playMobvista("video");
		assertTrue(logged("Mintegral", "reward id coins_50"));
		assertOrder("video", "Expanded", "Rewarded", "Collapsed");
		assertTrue(player.isFinishing());
		assertEquals(0, player.getRequestedOrientation());
		assertEquals("unit1", setup.getString("unit_id"));
		assertEquals("unit1", setup.getJSONArray("campaignList").getJSONObject(0).getString("unit_id"));
		assertEquals("MAL_9.10.21,3.0.1", setup.getString("sdk_info"));
		JSONObject device = setup.getJSONObject("device");
		assertEquals("app1", device.getString("appId"));
		assertEquals("key1", device.getString("appkey"));
		assertEquals("landscape", device.getString("orientation"));
		// The screen width is sent as a string of the display's width in pixels.
		assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().widthPixels), device.getString("screen_width"));
		assertTrue(device.has("device") && device.has("google_ad_id"));

		// The interstitial uses the same ad id but logs no Rewarded event.
		playMobvista("interstitial");
		assertOrder("interstitial", "Expanded", "Collapsed");
	}

	/** Without the player's agreement k's JSON leaves the device ids out. */
	@Test
	public void mobvistaDeviceIdsOnlyWithPolicy() throws Exception {
		Constant.agreePolicy = false;
		start(new JSONObject().put("video", new JSONArray().put(ad("mobvista", "app1_key1_unit1", 1))));
		JSONObject device = playMobvista("video").getJSONObject("device");
		// Only the two id fields are left out; the rest of the device object is still filled.
		assertFalse(device.has("device") || device.has("google_ad_id"));
		assertEquals("android", device.getString("plantform"));
	}
}
