/*
 * Opens SelfAgent's web pages (more wall, offer wall, offer detail, interstitial, browser) in
 * AdActivity and answers their bridge calls as the page script would. It also covers task rewards,
 * native ads, the network requirement and the rules that hold ads back. @Before starts the app
 * with the policy answered and clears the stored task list. It also clears earlier started
 * activities, so started() returns the next activity the test itself launches. Ads, texts and
 * rewards come from the bundled settings.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.AdConfig;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.NativeAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.TaskData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.TaskUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.my.cooking.chef.kitchen.craze.fever.plugin.TaskActiveListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfPagesTest {
    private Application app;
    private final List<Integer> rewards = new ArrayList<>();
    /**
     * Collects each reward count in order, so "[20]" means exactly one payment of 20.
     */
    private final TaskActiveListener listener = new TaskActiveListener() {
        @Override
        public void onReward(Context context, int count) {
            rewards.add(count);
        }
    };

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // Marks the age policy as answered before the activity starts.
        AppStart.cache.putBoolean("age_policy", false);
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The task list is static and the stored one may outlive a test: start both empty.
        AppStart.cache.putSerializable("taskAdDatas", new ArrayList<TaskData>());
        // Reloads the task list from the empty stored one.
        TaskUtils.initTaskData();
        // Drops activities launched during start-up so started() sees only the test's own.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void reset() {
        // Puts back the values some tests change, so the next test starts from the defaults.
        SelfConstant.exchange = 1;
        Constant.gameLevel = 0;
    }

    private Intent started() {
        // Returns and removes the oldest launched activity not yet read.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The page's WebView. */
    private WebView open(Intent intent) {
        // The page's WebView is the first child of the activity's content view.
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Intent page(int viewType) {
        return new Intent(app, AdActivity.class).putExtra(AdActivity.VIEW_TYPE, viewType);
    }

    /** What the page's window.<bridge>.<method>(arg) gets back: its prompt() as the bridge script sends it. */
    private static String call(WebView page, String bridge, String method, String arg) {
        // The confirm action is ignored; only the string set on the result is read.
        JsPromptResult result = new JsPromptResult(r -> { });
        assertTrue(shadowOf(page).getWebChromeClient().onJsPrompt(page, null, "jsbridge://" + bridge + "/" + method, arg, result));
        return result.getStringResult();
    }

    private static TaskData task(String pkg) {
        // Reads the stored task list and matches on pkgname, or on socialid for follow tasks; a
        // missing list counts as empty.
        @SuppressWarnings("unchecked")
        ArrayList<TaskData> tasks = (ArrayList<TaskData>) AppStart.cache.getSerializable("taskAdDatas");
        for (TaskData data : tasks == null ? new ArrayList<TaskData>() : tasks) {
            if (pkg.equals(data.pkgname) || pkg.equals(data.socialid)) return data;
        }
        return null;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registers the package with the shadow package manager, so install checks see it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void moreWallShowsBundledAdsAndOpensTheMarket() throws Exception {
        assertTrue(SelfAgent.hasMore());
        SelfAgent.showMore();
        Intent intent = started();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AdActivity.MORE, intent.getIntExtra(AdActivity.VIEW_TYPE, 0));
        // Every page launch carries a unique id.
        assertNotNull(intent.getStringExtra(AdActivity.UNIQUE_ID));

        WebView page = open(intent);
        assertEquals("file:///android_asset/adboost/morewall.htm", shadowOf(page).getLastLoadedUrl());
        assertNotNull(app.getAssets().open("adboost/morewall.htm"));
        JSONObject data = new JSONObject(call(page, "MoreBridge", "getMoreDatas", ""));
        assertEquals("More Games", data.getString("moreTitle"));
        // Either label may come back, so the test accepts both.
        assertTrue(data.getString("installTitle").matches("Play Now|Start Now"));
        assertEquals("FREE", data.getString("moreTipFree"));
        JSONArray list = data.getJSONArray("list");
        // The three bundled "more" ads, in settings order.
        assertEquals(3, list.length());
        for (int i = 0; i < 3; i++) {
            assertEquals("Example Game " + (i + 1), list.getJSONObject(i).getString("title"));
        }
        assertEquals("https://cdn.example.com/icons/game2.png", list.getJSONObject(1).getString("icon"));

        // The argument is a list index, so "1" opens the second ad, Example Game 2.
        call(page, "MoreBridge", "gotoMarketByMore", "1");
        Intent market = started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString(), market.getDataString().contains("id=com.example.game2"));
        // The click stored a task tagged with the page it came from.
        assertEquals("more", task("com.example.game2").adtype);
    }

    @Test
    public void offerWallListsTheOpenTasks() throws Exception {
        assertTrue(SelfAgent.hasOffer());
        SelfAgent.showOffer(0);
        Intent intent = started();
        assertEquals(AdActivity.OFFER, intent.getIntExtra(AdActivity.VIEW_TYPE, 0));
        WebView page = open(intent);
        assertEquals("file:///android_asset/adboost/offerwall.htm", shadowOf(page).getLastLoadedUrl());
        JSONArray list = new JSONObject(call(page, "OfferWallBridge", "getOfferDatas", "")).getJSONArray("list");
        // The offer wall lists two open tasks; the second, Example Game 4, earns 20.
        assertEquals(2, list.length());
        assertEquals("Install Example Game 4", list.getJSONObject(1).getString("title"));
        assertEquals("Earn 20", list.getJSONObject(1).getString("offerTipEarn"));

        call(page, "OfferWallBridge", "gotoOffer", "1");
        assertTrue(started().getDataString().contains("com.example.game4"));
        // Opening an offer stores its task tagged "offer".
        assertEquals("offer", task("com.example.game4").adtype);
    }

    @Test
    public void followTaskPaysItsCoinsOnceAfterItsDuration() throws Exception {
        SelfAgent.setCoinCurrency(2);
        assertTrue(SelfAgent.hasFollowTask());
        SelfAgent.showOffer(1);
        Intent intent = started();
        assertEquals(AdActivity.OFFER_DETAIL, intent.getIntExtra(AdActivity.VIEW_TYPE, 0));
        WebView page = open(intent);
        JSONObject detail = new JSONObject(call(page, "OfferBridge", "getTaskDetailData", ""));
        assertEquals("Follow us on Facebook", detail.getString("title"));
        assertEquals("Earn 20", detail.getString("offerTipEarn"));
        assertEquals("coins", detail.getString("offerCoins"));

        // Opening the follow link starts the task's 30-second clock.
        call(page, "OfferBridge", "gotoFollow", "");
        assertEquals("https://www.facebook.com/YOUR_FACEBOOK_ACCOUNT", started().getDataString());
        SelfAgent.exeActiveTaskReward(listener);
        // No reward before the duration has passed.
        assertTrue(rewards.isEmpty());

        // The task's 30 seconds pass: its stored start moves back and the app reloads it.
        TaskData follow = task("YOUR_FACEBOOK_ACCOUNT");
        // Moves the stored start back 30 seconds, so on reload the duration counts as passed.
        follow.taskStartTime -= 30;
        ArrayList<TaskData> tasks = new ArrayList<>();
        tasks.add(follow);
        AppStart.cache.putSerializable("taskAdDatas", tasks);
        TaskUtils.initTaskData();
        SelfAgent.exeActiveTaskReward(listener);
        // The second call pays nothing, so the reward list keeps one entry.
        SelfAgent.exeActiveTaskReward(listener);
        assertEquals("[20]", rewards.toString());
        // A finished task is offered no more.
        assertFalse(SelfAgent.hasFollowTask());
        // Only one open task remains for the offer wall.
        assertEquals(1, DataAdapter.getTasks(0).size());
    }

    @Test
    public void interstitialPageShowsTheNextAdAndItsClickOpensIt() throws Exception {
        WebView page = open(page(AdActivity.INTERSTITAL));
        // The interstitial shows the next ad in rotation, here Example Game 2, with its image URL.
        JSONObject ad = new JSONObject(call(page, "InterstitialBridge", "getAdData", ""));
        assertEquals("Example Game 2", ad.getString("title"));
        assertEquals("https://cdn.example.com/images/game2_p.jpg", ad.getString("image"));
        // The click opens that ad's market page.
        call(page, "InterstitialBridge", "click", "");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("id=com.example.game2"));
    }

    @Test
    public void browserPageOpensTheUrl() throws Exception {
        // The URL extra is a Uri, and the page loads it as given.
        Intent intent = page(AdActivity.BROWSER).putExtra(AdActivity.URL, Uri.parse("https://example.com/news"));
        assertEquals("https://example.com/news", shadowOf(open(intent)).getLastLoadedUrl());
    }

    @Test
    public void nativeAdWrapsTheBundledAd() {
        NativeAdData data = SelfAgent.getNativeAdData();
        assertEquals("Example Game 3", data.title);
        assertEquals("https://cdn.example.com/images/game3_l.jpg", data.imageUrl);
        data.onClick();
        assertTrue(started().getDataString().contains("id=com.example.game3"));

        // At most the requested count comes back; "home" has only one matching ad, and an unknown
        // position gives none.
        List<NativeAdData> home = SelfAgent.getSelfNativeAdData("home", 2);
        assertEquals(1, home.size());
        assertEquals("Example Game 1", home.get(0).title);
        assertTrue(SelfAgent.getSelfNativeAdData("none", 2).isEmpty());
    }

    @Test
    public void offersNeedTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the offers are hidden and no native ad is returned.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(SelfAgent.hasOffer());
        assertNull(SelfAgent.getNativeAdData());
    }

    @Test
    public void installTaskPaysOnceThePackageIsInstalled() {
        // The second argument here is 2, and the click opens the market for game4.
        SelfAgent.clickTask("com.example.game4", 2);
        assertTrue(started().getDataString().contains("com.example.game4"));
        SelfAgent.exeActiveTaskReward(listener);
        // Nothing is paid while the package is not installed.
        assertTrue(rewards.isEmpty());
        install("com.example.game4");
        SelfAgent.exeActiveTaskReward(listener);
        assertEquals("[20]", rewards.toString());
        // The paid task is removed, so it is not offered again.
        assertFalse(SelfAgent.hasTask("com.example.game4"));
    }

    @Test
    public void conditionsAndInstalledPackagesHoldAdsBack() throws Exception {
        JSONObject selfads = AppStart.settings.getJSONObject("selfads");
        // Puts a level>=5 condition on the first "more" ad and on the first style; initData
        // reloads them from the settings.
        selfads.getJSONObject("ads").getJSONArray("more").getJSONObject(0).put("condition", "level>=5");
        selfads.getJSONArray("styles").getJSONObject(0).put("condition", "level>=5");
        SelfAgent.initData(app);
        // At level 0 the conditioned ad is left out, leaving two, and the "more" style is gone.
        assertEquals(2, DataAdapter.getSelfAdData("more").size());
        assertNull(AdConfig.getInstance().getConditionStyleByName("more"));
        Constant.gameLevel = 5;
        // Only the level changed, without another initData, yet the ad and style return, so
        // conditions are checked on each query.
        assertEquals(3, DataAdapter.getSelfAdData("more").size());
        assertEquals("More Games", AdConfig.getInstance().getConditionStyleByName("more").title);

        install("com.example.game1");
        List<SelfAdData> more = DataAdapter.getSelfAdData("more");
        // Installing com.example.game1 removes one ad from those on offer.
        assertEquals(2, more.size());
        // The next ad goes round the ads on offer.
        SelfAdData first = DataAdapter.getNextSelfAdData("more");
        assertTrue(more.contains(first));
        assertTrue(first != DataAdapter.getNextSelfAdData("more"));
        // With two ads the next-ad rotation alternates: first, second, then first again.
        assertTrue(first == DataAdapter.getNextSelfAdData("more"));
        assertTrue(DataAdapter.getSelfAdData("none").isEmpty());
        // Online params are read from the bundled settings as strings, and an unknown name gives
        // null.
        assertEquals("50", SelfAgent.getOnlineParam("daily_coins"));
        assertNull(SelfAgent.getOnlineParam("none"));
    }
}
