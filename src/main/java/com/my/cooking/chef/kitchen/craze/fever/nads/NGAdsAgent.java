/*
 * Static entry point through which the game reaches its ads layer, passing most calls straight to
 * the AdManager singleton and to the banner, gift and offer-wall managers. initData loads platform
 * data and, if enabled, checks SDK versions once; onCreate and the other lifecycle methods then
 * pass each activity event to AdManager. The class also holds its own static state: a flag that
 * triggers an interstitial when the player returns after pressing Home, and a flag that links the
 * "before" and "after" calls of the positioned showInterstitial overload. The setters write global
 * Constant fields, so each must run before the code that reads that field.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.common.utils.AppUtils;
import com.common.utils.DLog;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfAgent;
import com.my.cooking.chef.kitchen.craze.fever.ads.AdListener;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdType;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.facebook.FacebookBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding.FbiddingBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity.UnityAdSdk;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.BannerManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.GiftManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.manager.OfferWallManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdDelay;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdConfigService;
import com.my.cooking.chef.kitchen.craze.fever.nads.view.HomeWatcher;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.InfoUpdateCallback;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;
import com.smaato.sdk.core.SmaatoSdk;
import com.tapjoy.Tapjoy;

import java.util.ArrayList;

/**
 * Every member is static, so the fields below are shared by all activities in the process.
 */
public class NGAdsAgent {
	
	/**
	 * Set only by the Home-press listener and read in the next onResume; cleared by onCreate, by
	 * onResume once acted on, or by a later Home press while an interstitial is showing.
	 */
	private static boolean needHomeInterstitial = false;//是否需要返回插屏
	/**
	 * Holds the watcher of the most recently resumed activity, so onPause can detach its listener.
	 */
	private static HomeWatcher homeWatcher;

	/**
	 * 初始化广告平台数据（必调）
	 * @param context
	 */
	public static void initData(Context context){
		try {
			// Platform data is loaded first, and the version check runs after it; any exception
			// from either is logged and swallowed.
			AdManager.getInstance().initData();
			checkSdkVersions();
		}catch (Exception e){
			DLog.e(e);
		}
	}
	
	/**
	 * 缓存广告(必调)
	 * @param activity
	 */
	public static void onCreate(Activity activity) {
		AdManager.getInstance().onCreate(activity);
		// A freshly created activity must not inherit a Home-press flag left by an earlier one.
		needHomeInterstitial = false;//置为false
	}
	/** 广告页面显示 */
	public static void onResume(Activity activity) {
		try {
			AdManager.getInstance().onResume(activity);
			// A new watcher is built on every resume, because onPause detaches and stops the
			// previous one.
			homeWatcher = new HomeWatcher(activity);
			homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
				@Override
				public void onHomePressed() {
					// The flag becomes true only if no interstitial is showing at the moment Home
					// is pressed: onShowMap is null or empty, or it lacks the interstitial key.
					needHomeInterstitial = (AdManager.getInstance().onShowMap == null || AdManager.getInstance().onShowMap.size() == 0 || AdManager.getInstance().onShowMap.indexOfKey(AdType.TYPE_INTERSTITIAL_HASH) < 0);//当前未展示插屏时才标记返回插屏
				}
			});
			homeWatcher.startWatch();

			// Three conditions must all hold: the exit ad is not showing (a missing sAdBoostModule
			// counts as not showing), the global switch is on, and a Home press was recorded.
			if ((AdManager.getInstance().sAdBoostModule == null? true : !AdManager.getInstance().sAdBoostModule.hasShowExit())
					&& Constant.homeShowInterstitial && needHomeInterstitial){
				// The flag is cleared before the control check, so one Home press yields at most
				// one "switchin" attempt, even when that attempt is suppressed.
				needHomeInterstitial = false;
				// A true result from adCtrl means the "switchin" interstitial is blocked this
				// time.
				if(ConditionUtils.adCtrl("interstitial", "switchin", null)) {
					return;
				}
				if(DLog.isDebug()) {
					DLog.d("NGAdsAdsAgent", "onResume", null, "interstitial", "switchin",  "interstitial page==>switch action==>show");
				}
				NGAdsAgent.showInterstitial("switchin");//显示返回插屏
			}
		}catch (Exception e){
			DLog.e("AdsAgent onResume error==>", e);
		}
		
	}
	/** 广告页面暂停 */
	public static void onPause(Activity activity) {
		AdManager.getInstance().onPause(activity);
		// Without a resume since startup the field is still null; the watcher object is kept but
		// stops reporting.
		if (homeWatcher != null) {
			homeWatcher.setOnHomePressedListener(null);
			homeWatcher.stopWatch();
		}
	}
	/** 广告页面开启 */
	public static void onStart(Activity activity) {
		AdManager.getInstance().onStart(activity);
	}
	/** 广告页面结束 */
	public static void onStop(Activity activity) {
		AdManager.getInstance().onStop(activity);
	}
	/** 广告页面销毁 */
	public static void onDestroy(Activity activity) {
		AdManager.getInstance().onDestroy(activity);
	}
	/** 判断返回键事件 */
	public static boolean canBackPressed() {
		return AdManager.getInstance().canBackPressed();
	}
	
	/** exit 退出游戏  */
	public static void exitGame(Context context) {
		AdManager.getInstance().exitGame();
	}

	// Banner
	/** 是否有Banner 是否有Banner */
	public static boolean hasBanner(String source) {
		return BannerManager.getInstance().hasBanner();
	}
	/** 显示Banner 显示Banner */
	public static void showBanner(Activity activity) {
		AdManager.getInstance().showBanner(activity);
	}
	/**
	 * 显示Banner
	 *
	 * @param gravity 显示位置
	 */
	public static void showBanner(Activity activity, int gravity) {
		AdManager.getInstance().showBanner(activity, gravity);
	}
	/** 隐藏Banner 隐藏Banner */
	public static void hideBanner(Activity activity) {
		AdManager.getInstance().hideBanner();
	}	
	
	// Interstitial
	/** 是否有插屏  */
	public static boolean hasInterstitial(String source) {
		return AdManager.getInstance().hasInterstitial(source);
	}

	/** 显示插屏  */
	public static void showInterstitial(String source) {
		AdManager.getInstance().showInterstitial(source);
	}

	/** 隐藏插屏  */
	public static void hideInterstitial() {
		AdManager.getInstance().hideInterstitial();
	}

	/**
	 * Links a startPos 1 call to the following startPos 2 call, so the "after" display is skipped
	 * when the "before" step has already shown the ad or been blocked.
	 */
	private static boolean skipNextInterstitialDelay = false;
	/**
	 * Shows a ready interstitial at a "before" (startPos 1) or "after" (startPos 2) point.
	 * Example: adapter name "facebook" with hasBefore true: call 1 posts the ad with delay 0 and
	 * sets the flag, then call 2 clears the flag and returns. If hasBefore is false, call 1
	 * returns without showing, and call 2 looks up the delay; getDelayTime returning -1 with
	 * defaultDelay 500 posts the ad with delay 500.
	 */
	public static void showInterstitial(boolean isGap, int startPos, final int defaultDelay, final String source, int animType) {
		if (DLog.isDebug()) {
			DLog.d("NGAdsAgent", "showInterstitial", null, "interstitial", source,  "intersitital isgap=" + isGap + ",startpos=" + startPos + ",page="+source);
		}
		final AdAdapter adAdapter = AdManager.getInstance().getReadyAdAdapter("interstitial", source);
		if (adAdapter == null) {
			if (DLog.isDebug()) {
				DLog.d("NGAdsAgent_show interstitial_Before_After_adAdapter is null!! Try cache!");
			}
			// With no ready adapter nothing is shown, and a cache request is made so a later call
			// may succeed.
			AdManager.getInstance().cache("interstitial", "no ad");
			return;
		}

	    final AdDelay adDelay = AdConfigService.getInstance().getAdDelay();
		// When no AdDelay is configured, or startPos is neither 1 nor 2, the ad is posted at once
		// with delay 0.
		int delayTime = 0;
		if (adDelay != null) {
			if (startPos == 1) {
				// A controlled "before" call still sets the flag, so the matching "after" call is
				// skipped as well.
				if (AdManager.getInstance().interstitialHasCtl(source, isGap)) {
					skipNextInterstitialDelay = true;
					return;
				}
				delayTime = 0;
				// An adapter without ad data is looked up under the name "default".
				String adName = adAdapter.getAdData() != null ? adAdapter.getAdData().name : "default";
				if (adDelay.hasBefore(adName)) {
					skipNextInterstitialDelay = true;
				} else {
					// This platform has no "before" slot, so the flag is cleared and the display
					// is left to the startPos 2 call.
					skipNextInterstitialDelay = false;
					return;
				}
			} else if (startPos == 2){
				// The "before" step already ran for this pair, so the flag is consumed and nothing
				// is shown.
				if (skipNextInterstitialDelay){
					skipNextInterstitialDelay = false;
					return;
				}
				skipNextInterstitialDelay = false;
				String adName = adAdapter.getAdData() != null ? adAdapter.getAdData().name : "default";
				delayTime = adDelay.getDelayTime(adName);
				// A value of -1 means no delay is configured for this platform, so the caller's
				// default is used instead.
				if (delayTime == -1){
					delayTime = defaultDelay;
				}
				if (DLog.isDebug()) {
					DLog.d("NGAdsAgent_showInterstitial_After_delayTime: " + delayTime);
				}
			}
		}
		// The display runs later on the shared handler, and its exceptions are logged so a failure
		// cannot reach the handler's thread.
		BaseAgent.HANDLER.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					AdManager.getInstance().showBefAftInterstitial(adAdapter, source);
				}catch (Exception e){
					DLog.e("showInterstitial e", e);
				}
			}
		}, delayTime);
	}

	/** 显示插屏  */
	public static void showInterstitialGift(String source) {
		try {
			GiftManager.getInstance().showInterstitialGift(source);
		}catch (Exception e){
			DLog.e("AdsAgent showInterstitial error! with adListener", e);
		}
	}

	public static boolean hasInterstitialGift(String source) {
		// The result comes only from GiftManager.
		boolean has = GiftManager.getInstance().hasInterstitialGift(source);
		if (!has){
			hasInterstitial(source);
			hasVideo(source);
		}
		return has;
	}

	/**
	 * 判断是否有Tapjoy奖励视频
	 * @return
	 */
	public static boolean hasTapjoyOffer(String source) {
		// Goes through AdManager, whereas hasOfferVideo below asks OfferWallManager.
		return AdManager.getInstance().hasOfferVideo(source);
	}
	/** 展示Tapjoy奖励视频 */
	public static void showTapjoyOffer(String source) {
		AdManager.getInstance().showOfferVideo(source);

	}



	/** 隐藏小图标广告 */
	public static void hidePlayIconAd(Activity activity, String source) {
		AdManager.getInstance().hidePlayIconAd(activity, source);
	}
	/** 判断是否有小图标广告 */
	public static boolean hasPlayIcon(String source) {
		return AdManager.getInstance().hasPlayIcon(source);
	}
	/** 显示小图标广告 */
	public static void showPlayIcon(Activity activity, final int width, final int height, int x, int y, final int paddingLeft, final int paddingTop, final int paddingRight, String source) {
		AdManager.getInstance().showPlayIcon(activity, width, height, x, y, paddingLeft, paddingTop, paddingRight, source);
	}
	// OfferWall
	/** 是否有OfferVideo(奖励视频) */
	public static boolean hasOfferVideo(String source) {
		return OfferWallManager.getInstance().hasOfferVideo(source);
	}
	/** 显示OfferVideo(奖励视频) */
	public static void showOfferVideo(String source) {
		OfferWallManager.getInstance().showOfferVideo(source);
	}
	/** OfferWall获取积分余额 */
	public static int getCurrencyBalance() {
		return OfferWallManager.getInstance().getCurrencyBalance();
	}
	/** 设置Tapjoy奖励视频获得数量  */
	public static void setTJOfferVideoReward(int rewardNum) {
		OfferWallManager.getInstance().setTJOfferVideoReward(rewardNum);
	}	
	
	
	// Video
	/** 是否有视频 */
	public static boolean hasVideo(String source) {
		return AdManager.getInstance().hasVideo(source);
	}
	/** 显示视频 */
	public static void showVideo(String source) {
		AdManager.getInstance().showVideo(source,true);
	}
	
	
	
	
	// Native
	/** 是否有Native 是否有Native */
	public static boolean hasNative(String source) {
		return AdManager.getInstance().hasNative(source);
	}
	/** 是否有Native 是否有Native */
	public static boolean hasNative(int type, String source) {
		// Type 1 checks native ads and type 2 checks banners; any other type returns false.
		if (type == 1) {
			return hasNative(source);
		}

		if (type == 2) {
			return hasBanner(source);
		}
		return false;
	}
	/** 
	 * 显示Native 显示Native
	 * @param width 	原生广告宽度 
	 * @param height 	原生广告高度 
	 * @param x 		原生广告位置x轴坐标
	 * @param y 		原生广告位置y轴坐标
	 */
	public static void showNative(Activity activity, final int width, final int height, int x, int y, String source) {
		AdManager.getInstance().showNative(activity, width, height, x, y, source);
	}
	/**
	 *
	 * @param viewGroup 	ViewGroup
	 * @param gravity 		显示位置
	 */
	public static void showNative(ViewGroup viewGroup, int gravity, String source) {
		AdManager.getInstance().showNative(viewGroup, gravity, source);
	}
	/** 隐藏Native 隐藏Native */
	public static void hideNative() {
		AdManager.getInstance().hideNative();
	}


	/**
	 * 设置广告回调
	 * @param mDevAdListener
	 */
	public static void setAdListener(AdListener mDevAdListener) {
		AdManager.getInstance().setDevAdListener(mDevAdListener);
	}


	public static void setNativeBackgroundColor(int nativeBackgroundResource) {
		Constant.nativeBackgroundColor = nativeBackgroundResource;
	}

	public static void setFacebookTestId(String facebookTestId) {
		Constant.fbTestId = facebookTestId;
	}

	public static void setAdmobTestId(String admobTestId) {
		Constant.admobTestId = admobTestId;
	}
	public static void setVersionEnable(boolean isEnable) {
		// Read only in checkSdkVersions, so it must be set before initData to take effect.
		Constant.checkVersionEnable = isEnable;
	}
	public static void setLevel(int level){
		// Writes the plugin package's Constant, not the ads Constant used by the other setters.
		com.my.cooking.chef.kitchen.craze.fever.plugin.Constant.gameLevel = level;
	}

	public static void setHomeShowInterstitial(boolean show) {
		// Enables or disables the interstitial that onResume shows after a return from Home.
		Constant.homeShowInterstitial = show;
	}

	public static void setMobvistaRewardId(String rewardId){
		Constant.mobvistaRewardID = rewardId;
	}

	public static void setScreenDirection(int dir) {
		Constant.screenDirection = dir;
	}
	/**
	 * 无Activity
	 * @param flag true：无,false:有.
	 */
	public static void setNoActivity(boolean flag){
		Constant.noActivity = flag;
	}
	public static void setTransparentNavBar(boolean flag) {
		Constant.transparentNavBar = flag;
	}
	public static void setFullScreenCtrl(boolean flag) {
		Constant.fullscreenCtrl = flag;
	}

	public static void setIsChildDirected(boolean isChildDirected){
		Constant.childDirected = isChildDirected;
		// Also saved to the app cache under "isChildDirected", so the value is kept after the
		// in-memory Constant is gone.
		AppStart.cache.putBoolean("isChildDirected", isChildDirected);
	}


	public static int hasVideoOrTask(String source) {
		return AdConfigService.getInstance().hasVideoOrTask(source);
	}

	public static void resetAd(){
		AdManager.getInstance().resetAd();
	}

	/**
	 * Makes the check run at most once per process, even though initData may be called again from
	 * showAgePolicy's callback.
	 */
	private static boolean sdkVersionChecked = false;
	private static void checkSdkVersions() {
		if (Constant.checkVersionEnable && !sdkVersionChecked) {
			// Set before any check runs, so an exception partway through is not retried on a later
			// initData call.
			sdkVersionChecked = true;
			// Each platform is checked only if its SDK is present; the four-argument form passes a
			// class name, a field and an expected version, while the three-argument form compares
			// two version strings directly.
			if (AdPlatform.isPlatformSdkIn("fineboost")) {
				AdManager.checkVersion("com.fineboost.ads.BuildConfig", "VERSION_NAME", "1.0.4", "fineboost");
			}
			if (AdPlatform.isPlatformSdkIn("facebook")) {
				AdManager.checkVersion("com.facebook.ads.BuildConfig", "VERSION_NAME", "5.5.0", "facebook");
			}
			if (AdPlatform.isPlatformSdkIn("unityads")) {
				AdManager.checkVersion("com.unity3d.ads.BuildConfig", "VERSION_NAME", "3.0.0", "unityads");
			}
			if (AdPlatform.isPlatformSdkIn("vungle")) {
				String vungleVersionCode = "6.4.10";
				String vungleVersionName = "6.4.10";
				AdManager.checkVersion(vungleVersionCode, vungleVersionName, "vungle");
				DLog.d("平台：vungle 版本检测：版本是否一致...Version:" + vungleVersionCode + " ---> " + vungleVersionName);
			}
			if (AdPlatform.isPlatformSdkIn("admob")) {
				// The admob value is an integer read from the app's manifest meta-data and turned
				// into a string before comparison.
				int versionCode = AppUtils.getMetaDataByInt(AppStart.mApp, "com.google.android.gms.version");
				AdManager.checkVersion(String.valueOf(versionCode), "12451000", "admob");
				DLog.d("平台：admob 版本检测：版本是否一致...Version:" + versionCode + " ---> 12451000");
			}
			if (AdPlatform.isPlatformSdkIn("adcolony")) {
				String version = "3.3.10";
				AdManager.checkVersion(String.valueOf(version), "3.3.10", "adcolony");
				DLog.d("平台：adcolony 版本检测：版本是否一致...Version:" + version + " ---> 3.3.10");
			}
			if (AdPlatform.isPlatformSdkIn("inmobi")) {
				String version = InMobiSdk.getVersion();
				AdManager.checkVersion(String.valueOf(version), "7.2.8", "inmobi");
				DLog.d("平台：inmobi 版本检测：版本是否一致...Version:" + version + " ---> 7.2.8");
			}
			if (AdPlatform.isPlatformSdkIn("ironsrc")) {
				String version = IronSourceUtils.getSDKVersion();
				AdManager.checkVersion(String.valueOf(version), "6.8.4", "ironsrc");
				DLog.d("平台：ironsrc 版本检测：版本是否一致...Version:" + version + " ---> 6.8.4");
			}
			if (AdPlatform.isPlatformSdkIn("mobvista")) {
				String version = "9.10.2";
				AdManager.checkVersion(String.valueOf(version), "9.10.2", "mobvista");
				DLog.d("平台：mobvista 版本检测：版本是否一致...Version:" + version + " ---> 9.10.2");
			}
			if (AdPlatform.isPlatformSdkIn("tapjoy")) {
				String version = Tapjoy.getVersion();
				AdManager.checkVersion(String.valueOf(version), "12.2.1", "tapjoy");
				DLog.d("平台：tapjoy 版本检测：版本是否一致...Version:" + version + " ---> 12.2.1");
			}
			if (AdPlatform.isPlatformSdkIn("chartboost")) {
				String version = Chartboost.getSDKVersion();
				AdManager.checkVersion(String.valueOf(version), "7.3.1", "chartboost");
				DLog.d("平台：chartboost 版本检测：版本是否一致...Version:" + version + " ---> 7.3.1");
			}
			if (AdPlatform.isPlatformSdkIn("applovin")) {
				String version = AppLovinSdk.VERSION;
				AdManager.checkVersion(String.valueOf(version), "9.6.2", "applovin");
				DLog.d("平台：applovin 版本检测：版本是否一致...Version:" + version + " ---> 9.6.2");
			}
			if (AdPlatform.isPlatformSdkIn("smaato")) {
				String version = SmaatoSdk.getVersion();
				AdManager.checkVersion(String.valueOf(version), "21.0.0", "smaato");
				DLog.d("平台：smaato 版本检测：版本是否一致...Version:" + version + " ---> 21.0.0");
			}
		}
	}

	public static void setUnityRewardedZoneId(@NonNull String unityRewardedZoneId) {
		UnityAdSdk.rewardedZoneID = unityRewardedZoneId;
	}

	public static void setUnityIntersZoneID(@NonNull String unityInterstitialZoneID) {
		UnityAdSdk.interstitialZoneID = unityInterstitialZoneID;
	}

	public static void loadFbBanner() {
		try {
			if (AdPlatform.isPlatformSdkIn("facebook")) {
				// Only banner configurations whose name is "facebook" or "fbidding" are loaded; a
				// missing list, or an adapter not yet created, is skipped.
				ArrayList<AdsData> adDatas = AdConfigService.getInstance().allAdDatas.get(AdType.TYPE_BANNER_HASH);
				if (adDatas != null) {
					for (AdsData tmpAdData : adDatas) {
						// The adapter is cast to the concrete banner class chosen by name, and an
						// exception anywhere in the loop is printed and swallowed.
						if ("facebook".equals(tmpAdData.name)) {
							AdAdapter ad = AdManager.getInstance().getCreatedAdAdapter(tmpAdData);
							if (ad != null) {
								((FacebookBanner) ad).loadAdBanner();
							}
						} else if ("fbidding".equals(tmpAdData.name)){
							AdAdapter ad = AdManager.getInstance().getCreatedAdAdapter(tmpAdData);
							if (ad != null) {
								((FbiddingBanner) ad).loadAdBanner();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAdmobMaxRating(String maxRating) {
		Constant.admobMaxRating = maxRating;
	}
	public static void showAgePolicy(final Activity activity) {
		try {
			// With no stored value the flag defaults to true, so the age policy is shown until
			// "age_policy" is saved as false.
			com.my.cooking.chef.kitchen.craze.fever.plugin.Constant.isShowAgePolicy = AppStart.cache.getBoolean("age_policy", true);
			if (com.my.cooking.chef.kitchen.craze.fever.plugin.Constant.isShowAgePolicy) {
				// The policy dialog is posted to the shared handler instead of being shown
				// directly in this call.
				BaseAgent.HANDLER.post(new Runnable() {
					@Override
					public void run() {
						AdManager.getInstance().showAgePolicy(activity);
					}
				});
			} else {
				// Without the policy, normal startup runs here: data is re-initialised when
				// BaseAgent signals an info update, and both agents' onCreate run at once.
				BaseAgent.onCreate(activity, new InfoUpdateCallback() {
					@Override
					public void onCall() {
						if(DLog.isDebug()) {
							DLog.d("call update data");
						}
						SelfAgent.initData(AppStart.mApp);
						NGAdsAgent.initData(AppStart.mApp);
					}
				});
				NGAdsAgent.onCreate(activity);
				SelfAgent.onCreate(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getAppMetaData(Context context, String key) {
		return AdManager.getAppMetaData(context, key);
	}

	public static boolean isNewUserHowPolicy() {
		return AdManager.getInstance().isNewUserHowPolicy();
	}
	public static void smaatoInit() {
		AdManager.getInstance().smaatoInit();
	}

	public static String getTime() {
		return AdManager.getInstance().getTime();
	}

}
