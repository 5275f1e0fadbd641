/*
 * Static entry point through which the host game drives an in-app promotion layer: lifecycle
 * hooks, offer wall, more-games page, push, native ads, floating icon and exit dialog. onCreate
 * must run first, since it seeds settings in AppStart.cache, reads push flags from the launch
 * intent, loads task data and registers a package receiver; onResume rechecks tasks and reports
 * push opens. Each has/get method for offers, push, tasks and native data first asks adCtrl, and a
 * true answer there makes it return false or null without calling into the ad classes. Shared
 * settings live in static fields of SelfConstant.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.utils.DLog;
import com.common.utils.DeviceUtils;
import com.common.utils.MiscUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.ExitListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.IconClickListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.AdConfig;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.NativeAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.receiver.PackageReceiver;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.TaskUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.TaskActiveListener;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelfAgent {

    /**
     * Guards the one-time setup in onCreate; it is set before the cache check, so the setup block
     * is attempted on the first call only.
     */
    private static boolean isInit;
    private static long lastPushTime;
    public static TaskActiveListener activeListener;
    /**
     * Holds the receiver registered once during the first onCreate, built on the application
     * object rather than the activity.
     */
    private static PackageReceiver packageReceiver;


    public static void onCreate(Activity activity) {
        if (!isInit) {
            isInit = true;
            // Returning here also skips IconManager.onCreate for this call, and because isInit is
            // already true no later call repeats the setup.
            if (AppStart.cache == null) {
                if(DLog.isDebug()){
                    DLog.d("AppStart.cache is null -> return!");
                }
                return;
            }
            AppStart.cache.putLong(SelfConstant.APP_LAST_APP_START_TIME, System.currentTimeMillis());
            // setPushEnable stores the user's choice as 1 (on) or 2 (off); any value not above 0
            // keeps the default pushEnable. Example: a stored 2 passes push > 0, and 2 == 1 is
            // false, so pushEnable becomes false.
            int push = AppStart.cache.getInt(SelfConstant.APP_PUSH_ENABLE);
            if (push > 0) {
                SelfConstant.pushEnable = push == 1;
            }
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Records whether the activity was launched by a click on a push notification,
                // taken from the intent extra.
                SelfConstant.hasPushInterstitial = intent.getBooleanExtra("push_intent_click", false);
                DLog.d("from notify = " + SelfConstant.hasPushInterstitial);
            }
            TaskUtils.initTaskData();
            try {
                // Derives a sibling class name from this package, for example
                // "com.my.cooking.chef.kitchen.craze.fever.adboost" becomes
                // "com.my.cooking.chef.kitchen.craze.fever.data.DataAgent"; hasDataAgent records
                // whether MiscUtils.checkClass reports that class as present.
                String className = SelfAgent.class.getPackage().getName().replace("adboost", "data.DataAgent");
                if (MiscUtils.checkClass(className)) {
                    SelfConstant.hasDataAgent = true;
                }
            } catch (Exception e) {
                DLog.e(e);
            }
            packageReceiver = new PackageReceiver(AppStart.mApp);
            packageReceiver.register();
        }
        // Runs on every onCreate call after the first-time setup, so each activity instance is
        // handed to IconManager.
        IconManager.getInstance().onCreate(activity);

    }

    public static void initData(Context context) {
        AdConfig.initFromJson();
    }

    public static void onResume(Activity activity) {
        // Rechecks task state on each resume, passing no listener.
        TaskUtils.checkTask(null);
        Intent intent = activity.getIntent();
        if (intent != null) {
            boolean push = intent.getBooleanExtra("push_intent_click", false);
            long time = intent.getLongExtra("push_time", 0);
            // lastPushTime holds the last reported push time, so an intent seen again on a later
            // onResume is counted only once. A missing or zero time is never reported.
            if (push && time != 0 && time != lastPushTime) {
                DLog.d("pushEvent: 2222222222");
                EventUtils.eventPush(2);
                lastPushTime = time;
            }
        }
    }

    public static void onDestroy(Activity activity) {
        IconManager.getInstance().onDestroy(activity);
    }

    public static void setTaskActivedListener(TaskActiveListener l) {
        activeListener = l;
    }



    /**
     * Returns silently when hasOffer(style) is false; errors raised while showing are logged, not
     * passed to the caller.
     */
    public static void showOffer(int style) {
        try {
            if (!hasOffer(style)) {
                DLog.d("task !hasOffer");
                return;
            }
            OfferAd.getInstance().show(style);
        } catch (Exception e) {
            DLog.e("showOffer error", e);
        }
    }

    public static boolean hasOffer() {
        // Style 0 is the default style for the no-argument check.
        return hasOffer(0);
    }

    public static boolean hasOffer(int style) {
        if (adCtrl("offer", null)) {
            return false;
        }
        return OfferAd.getInstance().hasOffer(style);
    }

    public static void showMore() {
        try {
            if (hasMore()) {
                MoreAd.getInstance().show();
            }
        } catch (Exception e) {
            DLog.e("showMore error", e);
        }
    }

    public static boolean hasMore() {
        return MoreAd.getInstance().hasMore();
    }

    public static void showPush(Context context) {
        try {
            if (!hasPush()) {
                return;
            }
            PushAd.getInstance().showOptPush(context);
        } catch (Exception e) {
            DLog.e("showPush error", e);
        }
    }


    private static boolean hasPush() {
        if (adCtrl("push", null)) {
            return false;
        }
        // Push is available only when DataAdapter holds ad data of type "push".
        return DataAdapter.hasAdDataByType("push");
    }


    public static boolean hasFollowTask() {
        return !adCtrl("offer", null) && DataAdapter.hasFollowTask();
    }

    public static boolean hasTask(String pkg) {
        return !adCtrl("offer", null) && DataAdapter.hasTask(pkg);
    }

    public static void clickTask(String target, int type) {
        DataAdapter.clickTask(target, type);
    }

    /**
     * actId is handed to adCtrl so page-specific rules apply; when allowed, the next "native"
     * SelfAdData is wrapped in a new NativeAdData tagged "native".
     */
    public static NativeAdData getNativeAdData(String actId) {
        if (adCtrl("native", actId)) {
            return null;
        }
        SelfAdData data = DataAdapter.getNextSelfAdData("native");
        NativeAdData nativeAdData = new NativeAdData();
        nativeAdData.setSelfAdData(data, "native");
        return nativeAdData;
    }

    public static NativeAdData getNativeAdData() {
        return getNativeAdData(null);
    }

    /**
     * Returns null when adCtrl blocks "selfnative", but an empty list when DataAdapter returns
     * null, so callers must handle both; target and len are passed on to DataAdapter unchanged.
     */
    public static List<NativeAdData> getSelfNativeAdData(String target, int len) {
        if (adCtrl("selfnative", null)) {
            return null;
        }
        List<SelfAdData> datas = DataAdapter.getNextSelfNativeData(target, len);
        List<NativeAdData> resultData = new ArrayList<>();
        if (datas != null) {
            for (SelfAdData data : datas) {
                NativeAdData nativeAdData = new NativeAdData();
                nativeAdData.setSelfAdData(data, "selfnative");
                resultData.add(nativeAdData);
            }
        }
        return resultData;
    }


    /**
     * Returns true when ads of this type must not be served: no network, AppStart still reporting
     * isDelay, or a ConditionUtils rule blocking the type for page actId. The checks run in that
     * order and stop at the first true one.
     */
    private static boolean adCtrl(String type, String actId) {
        if (!DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            DLog.d(type + " page=" + actId + " net connection is disabled");
            return true;
        }
        if (AppStart.getInstance().isDelay()) {
            return true;
        }
        if (ConditionUtils.adCtrl(type, actId, null)) {
            return true;
        }
        return false;
    }

    public static void setOfferNotShowCoins() {
        SelfConstant.showCoins = false;
    }


    public static float getCoinCurrency() {
        return SelfConstant.exchange;
    }


    public static void setCoinCurrency(float rate) {
        SelfConstant.exchange = rate;
    }

    /**
     * Writes 1 or 2, never 0, so onCreate's push > 0 check can tell a saved choice from none.
     */
    public static void setPushEnable(boolean enable) {
        SelfConstant.pushEnable = enable;
        AppStart.cache.putInt(SelfConstant.APP_PUSH_ENABLE, enable ? 1 : 2);
    }

    public static void setCoinUnit(String unit) {
        SelfConstant.currencyUnit = unit;
    }


    public static String getOnlineParam(String key) {
        return AdConfig.getInstance().getAppParams(key);
    }


    public static boolean getCheckCtrl() {
        // Uses "check_ctrl" as the default key for ConditionUtils.checkCtrl.
        return getCheckCtrl("check_ctrl");
    }

    public static boolean getCheckCtrl(String pkg) {
        return ConditionUtils.checkCtrl(pkg);
    }

    public static boolean getCheckResult() {
        return ConditionUtils.conditionResult();
    }


    public static void exeActiveTaskReward(TaskActiveListener activeListener) {
        TaskUtils.checkTask(activeListener);
    }

    public static void exeActiveTaskReward() {
        TaskUtils.checkTask(null);
    }

    public static void hideIcon(Activity activity) {
        // Posted to the UI thread because the icon view must be changed there; errors are caught
        // inside the runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    IconManager.getInstance().hideIcon();
                } catch (Exception e) {
                    DLog.e("hideIcon error", e);
                }
            }
        });
    }

    public static void showIcon(final Activity activity, final int x, final int y, final int width, final int height, final IconClickListener listener) {
        try {
            // hasIcon is checked on the calling thread; only the show itself is posted to the UI
            // thread.
            if (!hasIcon()) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IconManager.getInstance().showIcon(activity, x, y, width, height, listener);
                }
            });
        } catch (Exception e) {
            DLog.e("showIcon error", e);
        }
    }

    public static boolean hasIcon() {
        return IconManager.getInstance().hasIcon();
    }

    public static void iconClick() {
        try {
            IconAdView.adClick();
        } catch (Exception e) {
            DLog.e("iconClick error", e);
        }
    }

    public static void showExit(final Activity activity, final ExitListener listener) {
        DLog.d("hasShowExit=" + ExitAd.getInstance().hasShowExit);
        // Once the exit ad has been shown, further calls return at once and the listener is not
        // called.
        if (ExitAd.getInstance().hasShowExit) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the activity is finishing, the exit ad is skipped but listener.onExit
                    // still fires, so the caller can go on with exiting.
                    if (activity != null && !activity.isFinishing()) {
                        ExitAd.getInstance().setAdListener(listener);
                        ExitAd.getInstance().show();
                    } else {
                        if (listener != null) {
                            listener.onExit();
                        }
                    }
                } catch (Exception e) {
                    DLog.e("showExit error", e);
                }
            }
        });

    }
}
