/*
 * Exercises the SelfAgent icon, push, exit dialog and banner on a started UnityPlayerActivity. A
 * local HTTP server stands in for the log endpoint, and each posted event's "contents" is queued
 * in posts. events() reads that queue up to a marker, giving the events sent so far in order.
 * @Before marks the policy as answered, resets SelfAgent's one-time setup, starts the activity,
 * and points the settings' log endpoint at the server.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.AdListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.ExitListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.TaskUtils;
import com.my.cooking.chef.kitchen.craze.fever.data.DataAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SelfIconTest {
    /**
     * Filled on the server's thread and read by events(), so it must be thread-safe.
     */
    private final BlockingQueue<JSONObject> posts = new LinkedBlockingQueue<>();
    /**
     * Callback names in the order they fire.
     */
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;
    private Context app;
    private Activity activity;

    @Before
    public void startApp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Reads the whole request body, parses it and keeps its "contents" object.
        server.createContext("/log", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int b; (b = in.read()) != -1; ) out.write(b);
                posts.add(new JSONObject(out.toString("UTF-8")).getJSONObject("contents"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // 200 with length -1: success with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Marks the age policy as answered before the activity starts, as a returning player's
        // cache would.
        AppStart.cache.putBoolean("age_policy", false);
        // SelfAgent's one-time setup (receiver on this test's app) runs again for each test.
        Field init = SelfAgent.class.getDeclaredField("isInit");
        // getDeclaredField finds the field whatever its access; setAccessible lets the test write
        // it.
        init.setAccessible(true);
        init.set(null, false);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Set after the activity starts and before idling, so events sent from here on reach the
        // local server; the settings must already have a "log" object.
        AppStart.settings.getJSONObject("log").put("endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/log");
        // Runs the start-up work the activity posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The events posted up to a marker sent now (one sender thread keeps the order). */
    private List<JSONObject> events() throws Exception {
        // The marker is sent last, so events sent earlier are queued ahead of it.
        DataAgent.trackEvent("marker", null);
        List<JSONObject> list = new ArrayList<>();
        // Stops at the marker, which is not returned, or after a 10 s wait with nothing queued; a
        // missing event then shows up as a wrong count rather than a hang.
        for (JSONObject c; (c = posts.poll(10, TimeUnit.SECONDS)) != null && !"marker".equals(c.optString("event")); )
            list.add(c);
        return list;
    }

    @Test
    public void iconShowsAtItsPlaceClicksAndHides() {
        assertTrue(SelfAgent.hasIcon());
        // Arguments are x 20, y 40, width 96, height 96, then the click callback.
        SelfAgent.showIcon(activity, 20, 40, 96, 96, () -> calls.add("click"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon is the last child of the content view, so it is drawn over the game.
        View icon = content.getChildAt(content.getChildCount() - 1);
        assertTrue(icon instanceof IconAdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // The position arrives as margins and the size as layout width and height, each unchanged.
        assertEquals(20, params.leftMargin);
        assertEquals(40, params.topMargin);
        assertEquals(96, params.width);
        assertEquals(96, params.height);

        icon.performClick();
        // The click ran the callback once.
        assertEquals("click", calls.get(0));
        // The click opened the ad (its web page: no store app here).
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SelfAgent.iconClick();
        // iconClick runs the same callback without a touch, giving two entries.
        assertEquals(2, calls.size());

        SelfAgent.hideIcon(activity);
        // hideIcon detached the view.
        assertNull(icon.getParent());
    }

    @Test
    public void pushOpensTheGameAndIsReportedOnce() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With push disabled showPush posts no notification.
        SelfAgent.setPushEnable(false);
        SelfAgent.showPush(activity);
        assertEquals(0, shadowOf(manager).size());
        SelfAgent.setPushEnable(true);
        SelfAgent.showPush(activity);
        assertEquals(1, shadowOf(manager).size());

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The intent saved in the notification's PendingIntent carries push_intent_click.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(intent.getBooleanExtra("push_intent_click", false));
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        // The extra pause and resume must not report the opening a second time.
        game.pause().resume();
        int opened = 0;
        for (JSONObject e : events())
            if ("app_msg_push".equals(e.optString("event")) && "2".equals(e.optString("etype"))) opened++;
        assertEquals(1, opened);
    }

    @Test
    public void exitDialogButtonsReachTheListener() {
        ExitListener listener = new ExitListener() {
            @Override
            public void onExit() {
                calls.add("exit");
            }

            @Override
            public void onNo() {
                calls.add("no");
            }
        };
        // Two dialogs in a row: the positive button must reach onExit and the negative button
        // onNo.
        SelfAgent.showExit(activity, listener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets callbacks posted by the button run before the next dialog.
        shadowOf(Looper.getMainLooper()).idle();

        SelfAgent.showExit(activity, listener);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Order and count together show that each button fired exactly its own callback.
        assertEquals("[exit, no]", calls.toString());
    }

    @Test
    public void bannerLoadsWithItsViewAttached() {
        final BannerAdView banner = new BannerAdView(activity);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Records the child count when onAdLoaded fires, so "[loaded 1]" shows the ad view
                // was already attached and no error came first.
                calls.add("loaded " + banner.getChildCount());
            }

            @Override
            public void onAdClicked() {
                calls.add("clicked");
            }

            @Override
            public void onAdError(String error) {
                calls.add(error);
            }
        });
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded 1]", calls.toString());
        assertTrue(banner.isReady());
    }

    @Test
    public void packageAddedReportsTheInstallTask() throws Exception {
        // Records a task for the next icon ad, so an install of its package counts as that task's.
        TaskUtils.addTaskData(DataAdapter.getNextSelfAdData("icon"), "icon");
        String pkg = "com.example.game1";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The package must exist in the package manager before the broadcast, as it would after a
        // real install.
        shadowOf(app.getPackageManager()).installPackage(info);
        // The same action and package: URI the system sends, delivered to the receiver set up by
        // SelfAgent.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
        int installs = 0;
        for (JSONObject e : events())
            if ("install".equals(e.optString("event")) && pkg.equals(e.optString("pkgname"))) installs++;
        // Exactly one install event for the package.
        assertEquals(1, installs);
    }
}
