/*
 * Central ad controller, used as one shared instance. initData builds one adapter per configured
 * entry from AdConfigService and starts the first load of every type. Loading, readiness checks
 * and showing all start from AdCacheManager.chooseAds, which sorts a type's entries into loading,
 * ready and still-to-load lists; cache loads the first still-to-load entry, and the show methods
 * ask AdCtrlManager for a ready adapter that the control rules allow, falling back to hasAd to
 * start a load. failMap records the failed entries of each type hash and is cleared for a type
 * before each new round, while onShowMap marks what is on screen for back-key handling.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.adboost.ExitAd;
import com.my.cooking.chef.kitchen.craze.fever.ads.AdListener;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdType;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapterFactory;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BiddingAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.InterstitialAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.NativeAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.PlayIconAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.VideoAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen.SenSDK;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.smaato.SmaatoSDK;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.BannerManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.OfferWallManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.PlayIconManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.BidResponseAdBean;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCacheManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdConfigService;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCtrlManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.util.AdImpressionsUtil;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mediation core: one adapter per configured ad, loaded by priority like a waterfall (an entry
 * that failed, is loading or is past today's impressions is skipped), shown when ready.
 */
public class AdManager {
	/**
	 * Created eagerly; all the shared ad state below belongs to this one object.
	 */
	private static final AdManager INSTANCE = new AdManager();

	/** Ads on screen by type hash. */
	public SparseArray<AdBase> onShowMap = new SparseArray<>();
	/** Ads whose last load failed, by type hash; cleared per type before a new round of loads. */
	public SparseArray<CopyOnWriteArrayList<AdBase>> failMap = new SparseArray<>();
	public AdBoostModule sAdBoostModule = new AdBoostModule();
	public AdListener devAdListener;
	/**
	 * Holds the adapter for each config entry that the factory could build; initData clears it and
	 * fills it again, and entries with no adapter are left out.
	 */
	private final HashMap<AdBase, AdAdapter> adapters = new HashMap<>();
	/**
	 * The play-icon adapter shown last; it is null when no icon is shown.
	 */
	private PlayIconAdapter shownPlayIcon;
	/**
	 * The native view currently added to a parent, kept so that at most one native ad is on screen
	 * and hideNative can find it.
	 */
	private View nativeView;

	/** The self-promotion side whose exit dialog holds back the return interstitial. */
	public static class AdBoostModule {
		public boolean hasShowExit() {
			return ExitAd.getInstance().hasShowExit;
		}
	}

	public static AdManager getInstance() {
		return INSTANCE;
	}

	/** Compares the static String field fieldName of className with version. */
	public static void checkVersion(String className, String fieldName, String version, String platform) {
		try {
			// The field is read as a static field through get(null); a missing class or field is
			// only logged, never thrown.
			checkVersion(String.valueOf(Class.forName(className).getField(fieldName).get(null)), version, platform);
		} catch (Exception e) {
			DLog.e("platform " + platform + " version check failed", e);
		}
	}

	public static void checkVersion(String foundVersion, String version, String platform) {
		// TextUtils.equals treats two nulls as equal; a mismatch is only logged and changes
		// nothing.
		if (!TextUtils.equals(foundVersion, version)) {
			DLog.e("platform " + platform + " version mismatch: " + foundVersion + " ---> " + version);
		}
	}

	/** The manifest meta-data value for key, null when missing. */
	public static String getAppMetaData(Context context, String key) {
		try {
			// metaData is null when the manifest declares none; non-string values are turned to
			// text, so an integer entry of 5 gives "5".
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = data == null ? null : data.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			DLog.e(e);
			return null;
		}
	}

	/** Rebuilds the config and adapters, starts SEN, then caches every type. */
	public void initData() {
		AdSize.init(AppStart.mApp);
		AdConfigService config = AdConfigService.getInstance();
		// The config is set up again before the adapters are rebuilt, so allAdDatas reflects the
		// current settings.
		config.init();
		// Clearing the adapters and failures first means calling initData again starts from
		// nothing instead of adding to the old state.
		adapters.clear();
		failMap.clear();
		for (int i = 0; i < config.allAdDatas.size(); i++) {
			for (AdsData data : config.allAdDatas.valueAt(i)) {
				AdImpressionsUtil.setHadImpressions(data);
				AdAdapter adapter = AdAdapterFactory.createAdAdapter(data);
				// An entry the factory cannot serve gets no adapter.
				if (adapter != null) {
					adapter.setAdData(data);
					adapters.put(data, adapter);
				}
			}
		}
		SenSDK.initAd();
		// Posted so the networks' init answers come first.
		BaseAgent.HANDLER.post(new Runnable() {
			@Override
			public void run() {
				cacheAll("init");
			}
		});
	}

	public void onCreate(Activity activity) {
		cacheAll("init");
	}

	/**
	 * allAdDatas is keyed by type hash, so the type string is taken from the first entry of each
	 * bucket; empty buckets are skipped, and each type's failures are cleared so every entry can
	 * be tried again.
	 */
	private void cacheAll(String page) {
		for (int i = 0; i < AdConfigService.getInstance().allAdDatas.size(); i++) {
			ArrayList<AdsData> datas = AdConfigService.getInstance().allAdDatas.valueAt(i);
			if (!datas.isEmpty()) {
				resetFail(datas.get(0).type);
				cache(datas.get(0).type, page);
			}
		}
	}

	public void onResume(Activity activity) {
		for (AdAdapter adapter : adapters.values()) {
			adapter.onResume();
		}
	}

	public void onPause(Activity activity) {
		for (AdAdapter adapter : adapters.values()) {
			adapter.onPause();
		}
	}

	/** The started activity is the one ads are shown in. */
	public void onStart(Activity activity) {
		// exitGame uses the activity stored here, so it is the last activity that was started.
		BaseAgent.currentActivity = activity;
	}

	/** Adapters have no stop hook; they pause in onPause. */
	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
		// Banner and native views are taken off screen before the adapters are destroyed.
		hideBanner();
		hideNative();
		for (AdAdapter adapter : adapters.values()) {
			adapter.onDestroy();
		}
	}

	/** The back key is free while no interstitial or video is on screen. */
	public boolean canBackPressed() {
		// indexOfKey returns a negative number for a missing key, so this is true only when
		// neither an interstitial nor a video is marked on screen.
		return onShowMap.indexOfKey(AdType.TYPE_INTERSTITIAL_HASH) < 0 && onShowMap.indexOfKey(AdType.TYPE_VIDEO_HASH) < 0;
	}

	public void exitGame() {
		// Adapters are destroyed even when no activity is stored; only finish needs the activity.
		onDestroy(BaseAgent.currentActivity);
		if (BaseAgent.currentActivity != null) {
			BaseAgent.currentActivity.finish();
		}
	}

	public void showBanner(Activity activity) {
		showBanner(activity, 0);
	}

	/** gravity 0 = bottom centre. */
	public void showBanner(Activity activity, int gravity) {
		BannerManager.getInstance().showBanner(activity, gravity);
	}

	public void hideBanner() {
		BannerManager.getInstance().hideBanner();
	}

	/** true when a ready ad of the type may show on the page; otherwise starts a new round of loads. */
	public boolean hasAd(String type, String source) {
		// AdCtrlManager returns an adapter only when one is ready and the control rules allow it
		// on this source.
		if (AdCtrlManager.getInstance().getAdAdapter(type, source) != null) {
			return true;
		}
		ArrayList<AdBase> loading = new ArrayList<>();
		// Only the loading list matters here; the other two lists are thrown away.
		AdCacheManager.getInstance().chooseAds(type, AdConfigService.getInstance().allAdDatas.get(type.hashCode()),
				loading, new ArrayList<AdBase>(), new ArrayList<AdBase>());
		// A new round starts only when nothing of this type is loading, so two loads of one type
		// never overlap; the method still returns false when an ad is ready but the control rules
		// block it.
		if (loading.isEmpty()) {
			resetFail(type);
			cache(type, source);
		}
		return false;
	}

	public boolean hasInterstitial(String source) {
		return hasAd("interstitial", source);
	}

	public void showInterstitial(String source) {
		AdAdapter adapter = AdCtrlManager.getInstance().getAdAdapter("interstitial", source);
		if (adapter == null) {
			// With no allowed ready ad, nothing is shown, and hasAd may start loading instead.
			hasAd("interstitial", source);
		} else {
			((InterstitialAdAdapter) adapter).show(source);
		}
	}

	/** Interstitials are full-screen and closed by the player; only the on-screen mark is dropped. */
	public void hideInterstitial() {
		onShowMap.remove(AdType.TYPE_INTERSTITIAL_HASH);
	}

	/**
	 * The ready adapter of highest priority, whatever the control rules say: the before/after
	 * interstitial applies them itself. Shows go through AdCtrlManager.getAdAdapter.
	 */
	public AdAdapter getReadyAdAdapter(String type, String source) {
		// Only the ready list is used, and its first element is taken as the entry with the
		// highest priority.
		ArrayList<AdBase> ready = new ArrayList<>();
		AdCacheManager.getInstance().chooseAds(type, AdConfigService.getInstance().allAdDatas.get(type.hashCode()),
				new ArrayList<AdBase>(), ready, new ArrayList<AdBase>());
		// Returns null when no entry of the type is ready.
		return ready.isEmpty() ? null : adapters.get(ready.get(0));
	}

	/** Loads the highest-priority entry that is not ready, loading or failed, unless one is loading. */
	public void cache(String type, String page) {
		ArrayList<AdBase> loading = new ArrayList<>();
		ArrayList<AdBase> toLoad = new ArrayList<>();
		AdCacheManager.getInstance().chooseAds(type, AdConfigService.getInstance().allAdDatas.get(type.hashCode()),
				loading, new ArrayList<AdBase>(), toLoad);
		// Only one entry per type loads at a time. For example, with A failed, B loading and C
		// untried, nothing happens; once B has failed, the next call loads C.
		if (!loading.isEmpty() || toLoad.isEmpty()) {
			return;
		}
		AdBase data = toLoad.get(0);
		AdAdapter adapter = adapters.get(data);
		// The page is written onto the entry before loading, so that later callbacks for this load
		// can read it.
		data.page = page;
		if (TextUtils.isEmpty(data.adId)) {
			// An entry with an empty id is reported as a load error through the adapter's
			// listener, and loadAd is not called.
			adapter.adsListener.onAdError(data, "ad id is empty", null);
		} else {
			adapter.loadAd(data);
		}
	}

	/** true = the control rules hold the interstitial back on this page. */
	public boolean interstitialHasCtl(String source, boolean isGap) {
		return ConditionUtils.adCtrl("interstitial", source, null);
	}

	public void showBefAftInterstitial(AdAdapter adAdapter, String source) {
		// Shows nothing, and starts no load, when the adapter is not ready.
		if (adAdapter.isReady()) {
			((InterstitialAdAdapter) adAdapter).show(source);
		}
	}

	public boolean hasOfferVideo(String source) {
		return OfferWallManager.getInstance().hasOfferVideo(source);
	}

	public void showOfferVideo(String source) {
		OfferWallManager.getInstance().showOfferVideo(source);
	}

	public void hidePlayIconAd(Activity activity, String source) {
		// Only the tracked icon is removed; after this call no icon is tracked.
		if (shownPlayIcon != null) {
			shownPlayIcon.hidePlayIconAd(activity);
			shownPlayIcon = null;
		}
	}

	public boolean hasPlayIcon(String source) {
		return hasAd("playicon", source);
	}

	/**
	 * The icon goes into PlayIconManager's frame at x, y with the given size; paddingTop,
	 * paddingRight and paddingLeft are passed on as the adapter's deviw, devih and isPad.
	 */
	public void showPlayIcon(Activity activity, int width, int height, int x, int y, int paddingLeft, int paddingTop, int paddingRight, String source) {
		AdAdapter adapter = AdCtrlManager.getInstance().getAdAdapter("playicon", source);
		if (adapter == null) {
			hasAd("playicon", source);
			return;
		}
		// The previous icon is removed first, so at most one play icon is on screen.
		hidePlayIconAd(activity, source);
		PlayIconManager.getInstance().attach(activity);
		shownPlayIcon = (PlayIconAdapter) adapter;
		shownPlayIcon.show(activity, x, y, width, height, paddingTop, paddingRight, paddingLeft, source);
	}

	public boolean hasVideo(String source) {
		return hasAd("video", source);
	}

	public void showVideo(String source, boolean needRewarded) {
		AdAdapter adapter = AdCtrlManager.getInstance().getAdAdapter("video", source);
		if (adapter == null) {
			hasAd("video", source);
			return;
		}
		((VideoAdAdapter) adapter).needRewarded = needRewarded;
		((VideoAdAdapter) adapter).show(source);
	}

	public boolean hasNative(String source) {
		return hasAd("native", source);
	}

	public void showNative(Activity activity, int width, int height, int x, int y, String source) {
		NativeAdAdapter adapter = (NativeAdAdapter) AdCtrlManager.getInstance().getAdAdapter("native", source);
		if (adapter == null) {
			hasAd("native", source);
			return;
		}
		adapter.show(width, height, x, y, source);
		// The layout params are read after show, because show sizes the view; they are reused with
		// bottom-start gravity in the content view.
		ViewGroup.LayoutParams lp = adapter.getNativeView().getLayoutParams();
		addNative(adapter.getNativeView(), activity.findViewById(android.R.id.content),
				new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.BOTTOM | Gravity.START));
	}

	public void showNative(ViewGroup viewGroup, int gravity, String source) {
		NativeAdAdapter adapter = (NativeAdAdapter) AdCtrlManager.getInstance().getAdAdapter("native", source);
		if (adapter == null) {
			hasAd("native", source);
			return;
		}
		adapter.bindView(source);
		// An earlier show at a size and position left its scale and translation on the view.
		View view = adapter.getNativeView();
		view.setScaleX(1);
		view.setScaleY(1);
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setRotation(0);
		// A FrameLayout parent gets wrap-content params with the requested gravity; any other
		// parent gets the view's current params.
		addNative(view, viewGroup, viewGroup instanceof FrameLayout
				? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity)
				: view.getLayoutParams());
	}

	private void addNative(View view, ViewGroup parent, ViewGroup.LayoutParams lp) {
		// Any native ad already on screen is removed first.
		hideNative();
		// A view can have only one parent, so it is detached from its old one before it is added
		// again.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		parent.addView(view, lp);
		nativeView = view;
	}

	public void hideNative() {
		if (nativeView != null && nativeView.getParent() != null) {
			((ViewGroup) nativeView.getParent()).removeView(nativeView);
		}
		nativeView = null;
	}

	public void setDevAdListener(AdListener devAdListener) {
		this.devAdListener = devAdListener;
	}

	/** Forgets every failure and loads each type again. */
	public void resetAd() {
		cacheAll("reset");
	}

	public AdAdapter getCreatedAdAdapter(AdBase adData) {
		return adapters.get(adData);
	}

	public boolean isFailed(AdBase adData) {
		// The failure list is found by type hash, and contains matches the entry by equals.
		CopyOnWriteArrayList<AdBase> failed = failMap.get(adData.type.hashCode());
		return failed != null && failed.contains(adData);
	}

	public void setFailed(AdBase adData, boolean failed) {
		int key = adData.type.hashCode();
		// Each type's list is created the first time something is marked for that type.
		if (failMap.get(key) == null) {
			failMap.put(key, new CopyOnWriteArrayList<AdBase>());
		}
		if (!failed) {
			failMap.get(key).remove(adData);
		} else if (!failMap.get(key).contains(adData)) {
			failMap.get(key).add(adData);
		}
	}

	/**
	 * Shows the policy dialog. Either answer is kept for good and starts the ads as a later start
	 * would; disagree keeps consent off (no device ids for the networks and analytics).
	 */
	public void showAgePolicy(final Activity activity) {
		DialogInterface.OnClickListener answer = (dialog, which) -> {
			// Any button other than the positive one counts as disagreeing.
			boolean agree = which == DialogInterface.BUTTON_POSITIVE;
			com.my.cooking.chef.kitchen.craze.fever.plugin.Constant.agreePolicy = agree;
			// Writing false makes isNewUserHowPolicy return false from now on, so the dialog is
			// not offered again.
			AppStart.cache.putBoolean("age_policy", false);
			AppStart.cache.putBoolean("gdpr_disagree", !agree);
			NGAdsAgent.showAgePolicy(activity);
		};
		// The dialog cannot be cancelled, so the player has to press one of the two buttons before
		// startup continues.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.mycooking_policy_title)
				.setMessage(R.string.mycooking_policy_message)
				.setCancelable(false)
				.setPositiveButton(R.string.mycooking_policy_agree, answer)
				.setNegativeButton(R.string.mycooking_policy_disagree, answer)
				.show();
	}

	/** true until the player has answered the policy. */
	public boolean isNewUserHowPolicy() {
		return AppStart.cache.getBoolean("age_policy", true);
	}

	public void smaatoInit() {
		SmaatoSDK.init();
	}

	/** Today as yyyyMMdd, the day impressions are counted for. */
	public String getTime() {
		// Uses the device's default time zone, so the 8-digit year-month-day string changes at
		// local midnight.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	public void smaatoSetAge() {
		SmaatoSDK.setAge();
	}

	/** Tells each bidding adapter of the type whether its bid won against the highest one. */
	public void restBidding(String type) {
		// Only bidders of this type whose price request succeeded take part.
		ArrayList<BiddingAdapter> bidders = new ArrayList<>();
		BidResponseAdBean max = null;
		for (AdAdapter adapter : adapters.values()) {
			if (type.equals(adapter.getAdData().type) && adapter instanceof BiddingAdapter
					&& ((BiddingAdapter) adapter).isFbidPriceSuccess()) {
				BiddingAdapter bidder = (BiddingAdapter) adapter;
				bidders.add(bidder);
				BidResponseAdBean bid = bidder.getMaxBidResponseAdBean();
				// The strict > keeps the first of two equal prices, in the HashMap's iteration
				// order; with prices 1.2 and 0.8, the 1.2 bid becomes max.
				if (bid != null && (max == null || bid.price > max.price)) {
					max = bid;
				}
			}
		}
		for (BiddingAdapter bidder : bidders) {
			// The winner is found by object identity with max; every other bidder gets loss with
			// the winning bid.
			if (bidder.getMaxBidResponseAdBean() == max) {
				bidder.win(max);
			} else {
				bidder.loss(max);
			}
		}
	}

	public void resetFail(String type) {
		// Removing the whole list makes every entry of the type eligible for the next cache call
		// again.
		failMap.remove(type.hashCode());
	}
}
