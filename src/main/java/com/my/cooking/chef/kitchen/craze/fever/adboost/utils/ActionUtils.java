/*
 * Turns a self-promoted ad record into an Android Intent and launches it. Either gotoAction entry
 * point first records the click as a task through TaskUtils.addTaskData, then asks getIntent for
 * an intent. getIntent picks a builder from the ad's tasktype and action: getMarketIntent for
 * store installs, getFollowIntent for social follows, or a browser or in-app web view. Each
 * builder runs its URL through fillUrlPlaceholders. When no intent results, the ad's weburl is
 * opened instead.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.utils.AppUtils;
import com.common.utils.DLog;
import com.common.utils.DeviceUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdActivity;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfAgent;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfMarketInfo;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.my.cooking.chef.kitchen.craze.fever.plugin.MarketInfo;

public final class ActionUtils {

    /**
     * Does nothing when DataAdapter has no ad for the location. Launches from the application
     * context AppStart.mApp, which works only because getIntent adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoAction(String location) {
        SelfAdData adData = DataAdapter.getNextSelfAdData(location);
        if (adData != null) {
            gotoAction(AppStart.mApp, adData, "interstitial");
        }
    }

    private static String fillUrlPlaceholders(String url, SelfAdData adData, String type) {
        if (!TextUtils.isEmpty(url)) {

            try {

                // The referrer check stops a second referrer being appended to a URL that already
                // carries one. The "&" join expects the URL to already have a query string.
                if (url.contains("play.google.com") && !url.contains("referrer=utm_source")) {

                    url += "&referrer=utm_source%3D" +
                            AppStart.mApp.getPackageName() +
                            "%26utm_content%3D" + type +
                            "%26utm_campaign%3D" + DeviceUtils.getBuildVersion();
                }

                // String.replace throws NullPointerException on a null replacement, such as a null
                // pkgname. The catch then returns the url with only the earlier substitutions
                // applied.
                url = url.replace("$PKGNAME", adData.pkgname);

                url = url.replace("$HostPKGNAME", AppStart.mApp.getPackageName());

                // Both $AdType and $ACCOUNT receive the type argument. getFollowIntent passes a
                // page or social id as type, so there both tokens become that id.
                url = url.replace("$AdType", type);
                url = url.replace("$ACCOUNT", type);

            } catch (Exception e) {
                // keep the url as far as it was filled in
            }
        }
        DLog.d("market url==>" + url);
        return url;
    }

    /**
     * The declared main store wins only if its app is installed. Otherwise the first installed
     * store from the other list is used, in list order. Returns null when the ad has no market
     * data or no listed store is installed, so getIntent falls back to weburl.
     */
    private static Intent getMarketIntent(SelfAdData adData) {
        SelfMarketInfo market = adData.market;
        Intent intent = null;
        if (market != null) {
            MarketInfo marketInfo = null;
            if (adData.market.main != null) {

                MarketInfo mainMarket = Constant.marketInfos.get(adData.market.main);
                if (mainMarket != null && AppUtils.isInstallPackage(AppStart.mApp, mainMarket.pkgname)) {
                    marketInfo = mainMarket;
                }
            }
            if (marketInfo == null && adData.market.other != null) {
                for (String spare : adData.market.other) {
                    MarketInfo spareMarket = Constant.marketInfos.get(spare);
                    if (spareMarket != null && AppUtils.isInstallPackage(AppStart.mApp, spareMarket.pkgname)) {
                        marketInfo = spareMarket;
                        break;
                    }
                }
            }
            if (marketInfo != null) {

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fillUrlPlaceholders(marketInfo.uri, adData, adData.adtype)));
                // Pinning the package makes the URI open in the chosen store app rather than in a
                // chooser or browser.
                intent.setPackage(marketInfo.pkgname);
            }
        }
        return intent;
    }

    private static Intent getFollowIntent(SelfAdData adData) {
        Intent intent = null;
        String feature = adData.feature;
        String socialid = adData.socialid;
        String pageid = adData.pageid;
        MarketInfo marketInfo = Constant.marketInfos.get(feature);
        if (marketInfo != null) {
            try {
                String uri = "";
                if ("facebook".equals(feature) && AppUtils.isInstallPackage(AppStart.mApp, marketInfo.pkgname)) {
                    if (!TextUtils.isEmpty(pageid)) {
                        uri = "fb://page/" + pageid;
                    } else if (!TextUtils.isEmpty(socialid)) {
                        uri = "fb://profile/" + socialid;
                    }
                } else {
                    if (!AppUtils.isInstallPackage(AppStart.mApp, marketInfo.pkgname)) {
                        uri = marketInfo.weburl;
                    } else {
                        uri = marketInfo.uri;
                    }
                }

                if (!TextUtils.isEmpty(uri)) {
                    if ("facebook".equals(feature) && !TextUtils.isEmpty(pageid)) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fillUrlPlaceholders(uri, adData, pageid)));
                    } else if (!TextUtils.isEmpty(socialid)) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fillUrlPlaceholders(uri, adData, socialid)));
                    }
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }

        // The click time, in seconds, is stored under "last_click_time_<feature>" whenever feature
        // is non-empty, even when no intent was built.
        if (!TextUtils.isEmpty(feature)) {

            AppStart.cache.putLong("last_click_time_" + feature,
                    System.currentTimeMillis() / 1000);
        }
        return intent;
    }

    /**
     * The task is recorded before the intent is built, so the click counts even if nothing
     * launches. Any exception while building or starting the intent, such as no activity handling
     * it, triggers a second attempt that opens the ad's weburl directly.
     */
    public static void gotoAction(Context context, SelfAdData adData, String type) {

        try {
            TaskUtils.addTaskData(adData, type);

            Intent intent = getIntent(context, adData);
            if (intent != null) context.startActivity(intent);

        } catch (Exception e) {

            try {
                if (!TextUtils.isEmpty(adData.weburl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fillUrlPlaceholders(adData.weburl, adData, adData.adtype)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception ex) {
                // Logs the original failure text together with the fallback's exception.
                DLog.e("gotoAction error " + e, ex);
            }
        }
    }

    /**
     * Returns null for a null ad and for the "offer" and "more" actions. Those two actions display
     * their own screens through SelfAgent and return early, so they skip the weburl fallback.
     */
    public static Intent getIntent(Context context, SelfAdData adData) {

        if (adData == null) return null;

        Intent intent = null;

        if ("install".equals(adData.tasktype)) {

            switch (adData.action) {

                case "market":
                    intent = getMarketIntent(adData);
                    break;
                case "offer":
                    SelfAgent.showOffer(0);
                    return null;
                case "more":
                    SelfAgent.showMore();
                    return null;
                case "browse":
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fillUrlPlaceholders(adData.weburl, adData, adData.adtype)));
                    break;
                case "webview":
                    // Opens the page inside the app's AdActivity rather than an external browser,
                    // passing the filled URL as a Uri extra.
                    intent = new Intent(context, AdActivity.class);
                    intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.BROWSER);
                    intent.putExtra(AdActivity.URL, Uri.parse(fillUrlPlaceholders(adData.weburl, adData, adData.adtype)));
                    break;
            }

        } else if ("follow".equals(adData.tasktype)) {
            intent = getFollowIntent(adData);
        }

        // Covers unknown actions or tasktypes and builders that returned null, as long as a weburl
        // exists.
        if (intent == null && !TextUtils.isEmpty(adData.weburl)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fillUrlPlaceholders(adData.weburl, adData, adData.adtype)));
        }

        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }
}
