/*
 * Runs the ad layer end to end in a Robolectric activity, covering the first-start policy dialog,
 * rewarded video, banner, interstitial timing and control rules, the home-key interstitial, the
 * gift, exit, the play icon, failing ad ids and priority loading. Results are read from log lines
 * under the "Unity" tag, where each "GameManager.<callback>(<type>)" message records a call to the
 * game object named through SetU3DGameObjectName. startAgreed() builds the activity and accepts
 * the policy, after which ads start loading. config() replaces one ad type's mediation entries and
 * initialises NGAdsAgent again, so a test can load specific networks. Timed steps are driven by
 * idling the main looper for exact durations.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlavel.libqixununity.AdsManager;
import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdActivity;
import com.my.cooking.chef.kitchen.craze.fever.ads.AdListener;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.PlayIconManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.view.AdView;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.smaato.sdk.banner.widget.BannerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	private UnityPlayerActivity activity;

	private void start() {
		// The dialog shadow is reset first, so getLatestAlertDialog returns only a dialog shown by
		// this start.
		ShadowAlertDialog.reset();
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// The name set here prefixes every Unity message the tests match, such as
		// "GameManager.AdsExpanded(video)".
		activity.SetU3DGameObjectName("GameManager");
		idle();
	}

	private void startAgreed() {
		start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Messages are returned in the order they were logged, so tests can compare positions as well
	 * as presence.
	 */
	private static List<String> unity() {
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			out.add(item.msg);
		return out;
	}

	/** Puts this ad type's entries into the mediation settings and starts the ads again. */
	private static void config(String type, String entries) throws Exception {
		// This replaces the whole list for the type. initData then loads from the new entries, and
		// idling lets loads and failures report before the caller counts messages.
		AppStart.settings.getJSONObject("mediation").put(type, new JSONArray(entries));
		NGAdsAgent.initData(AppStart.mApp);
		idle();
	}

	@Test
	public void policyDialogOnFirstStartOnly() {
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// isNewUserHowPolicy is true while the policy is unanswered and turns false once it is
		// accepted.
		assertTrue(NGAdsAgent.isNewUserHowPolicy());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(NGAdsAgent.isNewUserHowPolicy());
		assertTrue(AdsManager.instance().hasVideoAds());

		// A second start after acceptance shows no dialog, because the answer is kept.
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rewardedVideo() {
		startAgreed();
		assertTrue(AdsManager.instance().hasVideoAds());
		// With a video loaded, hasVideoOrTask answers 1.
		assertEquals(1, NGAdsAgent.hasVideoOrTask("main"));
		AdsManager.instance().showVideoAds();
		idle();
		List<String> msgs = unity();
		int shown = msgs.indexOf("GameManager.AdsExpanded(video)");
		int rewarded = msgs.indexOf("GameManager.AdsRewarded(video)");
		int closed = msgs.indexOf("GameManager.AdsCollapsed(video)");
		// The messages must come in the order shown, rewarded, collapsed, and the full list is
		// printed if they do not.
		assertTrue(msgs.toString(), shown >= 0 && shown < rewarded && rewarded < closed);
	}

	@Test
	public void bannerShowAndHide() {
		startAgreed();
		AdsManager.instance().showBanner();
		// Idling six seconds of looper time lets delayed banner steps run before the view is
		// searched.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		AdView adView = findAdView();
		assertNotNull(adView);
		assertTrue(adView.getChildAt(0) instanceof BannerView);
		assertTrue(unity().contains("GameManager.AdsExpanded(banner)"));

		// Gone, the banner is not refreshed; shown again, it is.
		ShadowLog.clear();
		adView.setVisibility(View.GONE);
		// Two minutes of looper time pass while the view is gone, and no new expansion is logged.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertEquals(0, count("GameManager.AdsExpanded(banner)"));
		adView.setVisibility(View.VISIBLE);
		idle();
		// Making the view visible again brings exactly one refresh after a plain idle.
		assertEquals(1, count("GameManager.AdsExpanded(banner)"));

		AdsManager.instance().hideBanner();
		// hideBanner removes the AdView from the content view.
		assertNull(findAdView());
	}

	/**
	 * Only the direct children of the content view are searched.
	 */
	private AdView findAdView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdView)
				return (AdView) content.getChildAt(i);
		return null;
	}

	@Test
	public void interstitial() {
		startAgreed();
		assertTrue(AdsManager.instance().hasInterstitial("main"));
		AdsManager.instance().showInterstitial("main");
		idle();
		assertTrue(unity().contains("GameManager.AdsExpanded(interstitial)"));
		assertTrue(unity().contains("GameManager.AdsCollapsed(interstitial)"));
	}

	@Test
	public void interstitialBeforeAndAfterWithDelay() throws Exception {
		startAgreed();
		// Unity's two-argument form: 1 before a break, 2 after it with no default delay, 0 plain.
		AdsManager.instance().showInterstitial("level_3", 1);
		// The counts add up from startAgreed because the log was not cleared: 0 after the before
		// call, 1 after the after call, 2 after the plain call.
		idle();
		assertEquals(0, count("GameManager.AdsExpanded(interstitial)"));
		AdsManager.instance().showInterstitial("level_3", 2);
		idle();
		assertEquals(1, count("GameManager.AdsExpanded(interstitial)"));
		AdsManager.instance().showInterstitial("level_3");
		idle();
		assertEquals(2, count("GameManager.AdsExpanded(interstitial)"));
		ShadowLog.clear();

		// With no network set up as "before", the five-argument before call shows nothing. The
		// after call with 1500 ms shows exactly at 1500 ms: nothing at 1499, one show after one
		// more millisecond.
		NGAdsAgent.showInterstitial(true, 1, 0, "level_end", 0);
		idle();
		assertFalse(unity().contains("GameManager.AdsExpanded(interstitial)"));
		NGAdsAgent.showInterstitial(true, 2, 1500, "level_end", 0);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
		assertFalse(unity().contains("GameManager.AdsExpanded(interstitial)"));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(unity().contains("GameManager.AdsExpanded(interstitial)"));

		// A network configured "before" shows at once and its "after" call is skipped; a
		// configured delay replaces the caller's.
		AppStart.settings.getJSONObject("mediation").put("delay", new JSONObject("{\"before\":[\"smaato\"],\"after\":{\"smaato\":300}}"));
		// The delay settings were put just before this config() call, which loads the single
		// smaato entry they name.
		config("interstitial", "[{\"name\":\"smaato\",\"adId\":\"smaato_1\",\"priority\":1}]");
		ShadowLog.clear();
		NGAdsAgent.showInterstitial(true, 1, 0, "level_end", 0);
		idle();
		assertEquals(1, count("GameManager.AdsExpanded(interstitial)"));
		// An interstitial is ready again after the before call, so the skipped after call below is
		// not down to a missing ad.
		assertTrue(NGAdsAgent.hasInterstitial("level_end"));
		NGAdsAgent.showInterstitial(true, 2, 1500, "level_end", 0);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The count is still one, because the after call was skipped even though two seconds
		// passed.
		assertEquals(1, count("GameManager.AdsExpanded(interstitial)"));

		// With false as the first argument the after call shows, and it waits the configured 300
		// ms rather than the caller's 1500: nothing at 299 ms, the show at 300 ms.
		NGAdsAgent.showInterstitial(false, 2, 1500, "level_end", 0);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(299));
		assertEquals(1, count("GameManager.AdsExpanded(interstitial)"));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(2, count("GameManager.AdsExpanded(interstitial)"));

		// A "before" call held back by the control rules also holds back its "after" call.
		AppStart.settings.getJSONObject("app").put("ctrl", new JSONObject("{\"interstitial\":{\"pages\":[\"boss\"],\"condition\":\"level<5\"}}"));
		// At level 3 the rule for the boss page with level<5 applies, so the before call is held
		// back. Raising the level to 5 before the after call does not release it, and the count
		// stays at 2.
		NGAdsAgent.setLevel(3);
		AdsManager.instance().showInterstitial(true, 0, "boss", 1);
		NGAdsAgent.setLevel(5);
		AdsManager.instance().showInterstitial(true, 800, "boss", 2);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2, count("GameManager.AdsExpanded(interstitial)"));
		// At level 5 the rule no longer applies and the before call shows. Its after call is then
		// skipped, as for any network set up as "before".
		AdsManager.instance().showInterstitial(true, 0, "boss", 1);
		idle();
		assertEquals(3, count("GameManager.AdsExpanded(interstitial)"));
		AdsManager.instance().showInterstitial(true, 800, "boss", 2);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(3, count("GameManager.AdsExpanded(interstitial)"));
	}

	/**
	 * Counts exact matches among the current Unity messages, so ShadowLog.clear() resets the count
	 * to zero.
	 */
	private static int count(String msg) {
		int n = 0;
		for (String m : unity())
			if (m.equals(msg))
				n++;
		return n;
	}

	@Test
	public void homeReturnGiftBackAndExit() {
		// The activity is built by hand instead of through startAgreed, to keep the controller for
		// the pause and resume below.
		ShadowAlertDialog.reset();
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Each shown ad notes whether back was free while it was on screen.
		final List<Boolean> backFree = new ArrayList<>();
		// The listener records canBackPressed at the moment each ad shows.
		NGAdsAgent.setAdListener(new AdListener() {
			@Override public void onAdShow(AdBase ad) { backFree.add(NGAdsAgent.canBackPressed()); }
		});
		NGAdsAgent.setHomeShowInterstitial(true);
		assertTrue(NGAdsAgent.hasInterstitial("main"));
		// A close-system-dialogs broadcast with reason homekey acts as the home key. With
		// setHomeShowInterstitial(true), the pause and resume that follow show exactly one
		// interstitial, during which back is blocked, and back is free again afterwards.
		activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		idle();
		controller.pause().resume();
		idle();
		NGAdsAgent.setHomeShowInterstitial(false);
		assertEquals("[false]", backFree.toString());
		assertTrue(NGAdsAgent.canBackPressed());

		assertTrue(NGAdsAgent.hasInterstitialGift("main"));
		NGAdsAgent.showInterstitialGift("main");
		// The gift starts AdActivity with the interstitial view type instead of showing an ad
		// inside this activity.
		Intent gift = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdActivity.class.getName(), gift.getComponent().getClassName());
		assertEquals(AdActivity.INTERSTITAL, gift.getIntExtra(AdActivity.VIEW_TYPE, 0));

		NGAdsAgent.exitGame(activity);
		// exitGame finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playIconShowAndHide() {
		startAgreed();
		assertTrue(AdsManager.instance().hasPlayIconAds());
		// The first argument becomes the icon's left margin and the third its width, as the
		// asserts check. The icon is a TextView reading "Ad".
		AdsManager.instance().showPlayIconAds(10, 20, 120, 120);
		idle();
		FrameLayout frame = PlayIconManager.getInstance().mFrameLayout;
		assertEquals(1, frame.getChildCount());
		View icon = frame.getChildAt(0);
		assertEquals("Ad", ((TextView) icon).getText().toString());
		assertEquals(10, ((FrameLayout.LayoutParams) icon.getLayoutParams()).leftMargin);
		assertEquals(120, icon.getLayoutParams().width);
		assertTrue(unity().contains("GameManager.AdsExpanded(playicon)"));

		AdsManager.instance().hidePlayIconAds();
		idle();
		// hidePlayIconAds empties the frame but keeps the same frame instance.
		assertEquals(0, frame.getChildCount());
	}

	@Test
	public void emptyAdIdFails() throws Exception {
		startAgreed();
		// An empty adId makes smaato report exactly one failure right after config.
		config("interstitial", "[{\"name\":\"smaato\",\"adId\":\"\",\"priority\":1}]");
		assertEquals(1, count("GameManager.AdsFailed(interstitial)"));
		// resetAd forgets the failure and loads again
		NGAdsAgent.resetAd();
		// resetAd loads again and fails again, so the count reaches two and no interstitial is
		// ever ready.
		assertEquals(2, count("GameManager.AdsFailed(interstitial)"));
		assertFalse(AdsManager.instance().hasInterstitial("main"));

		// An id with no SEN placement starts loading and finds no ad: never reported loaded.
		ShadowLog.clear();
		// The log was cleared just before, so only this config's video messages are counted.
		config("video", "[{\"name\":\"sen\",\"adId\":\"sen\",\"priority\":1}]");
		assertEquals(1, count("GameManager.AdsFailed(video)"));
		assertEquals(0, count("GameManager.AdsLoaded(video)"));
	}

	@Test
	public void getTimeIsTodayAsYearMonthDay() {
		// The date is formatted both before and after the call as year, month and day digits, so a
		// day change during the call still passes.
		String before = String.format("%tY%<tm%<td", new Date());
		String time = NGAdsAgent.getTime();
		assertTrue(time, time.equals(before) || time.equals(String.format("%tY%<tm%<td", new Date())));
	}

	@Test
	public void loadsByPrioritySkippingFailedAndUsedUpAds() throws Exception {
		startAgreed();
		final List<String> events = new ArrayList<>();
		NGAdsAgent.setAdListener(new AdListener() {
			@Override public void onAdStartLoad(AdBase ad) { add("start", ad); }
			@Override public void onAdLoadSucceeded(AdBase ad) { add("loaded", ad); }
			@Override public void onAdNoFound(AdBase ad) { add("nofill", ad); }
			@Override public void onAdError(AdBase ad, String error, Exception e) { add("error", ad); }
			@Override public void onAdShow(AdBase ad) { add("show", ad); }

			private void add(String event, AdBase ad) {
				// Only interstitial events are kept, because other ad types load at the same time.
				if ("interstitial".equals(ad.type))
					events.add(event + " " + ad.adId);
			}
		});
		// The entries are listed out of order, and loading follows priority from 5 downward.
		// max_impressions of 1 allows each named ad one show.
		config("interstitial", "[{\"name\":\"smaato\",\"adId\":\"smaato_low\",\"priority\":1,\"max_impressions\":1},"
				+ "{\"name\":\"smaato\",\"adId\":\"\",\"priority\":5},"
				+ "{\"name\":\"smaato\",\"adId\":\"smaato_mid\",\"priority\":3,\"max_impressions\":1}]");
		// the top entry fails, the next loads; the lowest waits while one is ready
		assertEquals("[error , start smaato_mid, loaded smaato_mid]", events.toString());

		events.clear();
		NGAdsAgent.showInterstitial("main");
		idle();
		// smaato_mid has had its one impression today, so the lowest loads and shows next
		assertTrue(events.toString(), events.contains("show smaato_mid") && events.contains("loaded smaato_low"));
		// smaato_mid is not started again after its single show.
		assertFalse(events.contains("start smaato_mid"));
		NGAdsAgent.showInterstitial("main");
		idle();
		assertTrue(events.contains("show smaato_low"));
		// After smaato_low's single show, both capped ads are used up and the empty-id entry has
		// failed, so no interstitial is ready.
		assertFalse(NGAdsAgent.hasInterstitial("main"));
	}
}
