/*
 * Checks that game events sent through GarlaVelSDK reach the configured log endpoint as JSON posts
 * carrying app, language, network and user fields. It also checks that a declined policy keeps ads
 * running with consent off and drops the ids, and that an empty endpoint only logs the event. Each
 * test starts a local HTTP server on a free port, and its handler queues the "contents" object of
 * every POST. setUp points the "log" settings at that server after building the activity, and
 * next() drains the queue until the wanted event arrives.
 */
package com.my.cooking.chef.kitchen.craze.fever.data;

import android.app.AlertDialog;

import com.common.utils.DLog;
import com.garlavel.libqixununity.AdsManager;
import com.garlavel.libqixununity.GarlaVelSDK;
import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen.SenSDK;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataAgentTest {
    /**
     * The server's handler thread fills this queue and the test thread reads it, so it is a
     * blocking queue that next() can poll with a timeout.
     */
    private final BlockingQueue<JSONObject> posts = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String endpoint;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress() when
        // the endpoint URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The body is read byte by byte to the end of the stream, because the full JSON
                // text is needed before it can be parsed.
                for (int b; (b = in.read()) != -1; )
                    out.write(b);
                // Only the "contents" object is queued. A body that is not JSON, or that lacks
                // this key, throws, and the rethrow skips the 200 reply below.
                posts.add(new JSONObject(out.toString("UTF-8")).getJSONObject("contents"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A length of -1 sends the 200 status with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // The endpoint is put after the activity has started, and the consent test puts it again
        // after every AppStart.mApp.onCreate(), so the override is written only after start-up
        // code has run.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
        AppStart.settings.getJSONObject("log").put("endpoint", endpoint);
    }

    @After
    public void tearDown() {
        // A delay of zero stops the server at once, before the next test builds a new one.
        server.stop(0);
    }

    /** The next posted record of this event (the app's own ad events may come in between). */
    private JSONObject next(String event) throws Exception {
        // Records of other events are thrown away while waiting. Each poll waits up to 5 seconds,
        // so the loop fails only after 5 quiet seconds, not 5 seconds in total.
        for (JSONObject c; (c = posts.poll(5, TimeUnit.SECONDS)) != null; )
            if (event.equals(c.optString("event")))
                return c;
        throw new AssertionError("no " + event + " posted");
    }

    @Test
    public void unityEventsReachTheLogEndpoint() throws Exception {
        // The two events are sent back to back, and next() reads level_up first and then
        // shop_open, skipping any other records posted in between.
        GarlaVelSDK.instance().sendEventWithParam("level_up", "level", "3");
        GarlaVelSDK.instance().sendEvent("shop_open");
        JSONObject levelUp = next("level_up");
        assertEquals("3", levelUp.getString("level"));
        assertEquals(AppStart.mApp.getPackageName(), levelUp.getString("_app_pkg"));
        assertEquals("en", levelUp.getString("_lang"));
        // The network type and uid are only checked to be non-empty, because their values depend
        // on the runtime.
        assertNotEquals("", levelUp.getString("_net_type"));
        assertNotEquals("", levelUp.getString("_uid"));
        assertEquals("1.0", levelUp.getString("_appv"));
        assertEquals(AppStart.mApp.getPackageName(), next("shop_open").getString("_app_pkg"));
    }

    /**
     * Disagree answers the policy for good: the ads start with consent off, at this start and the
     * next, and the events leave the ids out.
     */
    @Test
    public void disagreedPolicyStartsTheAdsWithConsentOff() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pass 0 answers the dialog with the negative button. Pass 1 restarts the app and the
        // activity to show that the answer is kept: no dialog appears and the same consent-off
        // behaviour follows.
        for (int start = 0; start < 2; start++) {
            // Clearing isInitAd and the log before each pass means the "init gdpr true" line and
            // the ad checks come from this pass's ad start.
            SenSDK.isInitAd = false;
            ShadowLog.clear();
            if (start == 0) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            } else {
                ShadowAlertDialog.reset();
                AppStart.mApp.onCreate();
                // onCreate runs start-up again, so the endpoint is put back before any event is
                // sent.
                AppStart.settings.getJSONObject("log").put("endpoint", endpoint);
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
            shadowOf(getMainLooper()).idle();
            // In pass 1 this checks that the dialog answered in pass 0 is still dismissed.
            assertFalse(dialog.isShowing());
            assertTrue(ShadowLog.getLogsForTag("SEN").stream().anyMatch(l -> l.msg.equals("init gdpr true")));
            assertTrue(AdsManager.instance().hasVideoAds() && AdsManager.instance().hasInterstitial("main"));
            GarlaVelSDK.instance().sendEvent("level_start");
            JSONObject c = next("level_start");
            // Without consent the uid and wifi ip keys are left out, while the network type is
            // still sent.
            assertFalse(c.has("_uid"));
            assertFalse(c.has("_wifi_ip"));
            assertTrue(c.has("_net_type"));
        }
    }

    @Test
    public void withoutEndpointTheEventIsOnlyLogged() throws Exception {
        // With an empty endpoint nothing is posted. Debug logging is turned on so the event still
        // shows up under the "SDK" log tag.
        AppStart.settings.getJSONObject("log").put("endpoint", "");
        DLog.setDebug(true);
        GarlaVelSDK.instance().sendEvent("quiet_event");
        AppStart.settings.getJSONObject("log").put("endpoint", endpoint);
        // The marker is sent after the endpoint is restored, so it is the one that gets posted.
        GarlaVelSDK.instance().sendEvent("marker");
        // one sender thread: once the marker is posted, the quiet event has been handled
        for (JSONObject c; !"marker".equals((c = posts.poll(5, TimeUnit.SECONDS)).optString("event")); )
            assertNotEquals("quiet_event", c.optString("event"));
        // Debug logging is switched off again once the marker has arrived. The quoted event name
        // must then appear in an SDK log line.
        DLog.setDebug(false);
        assertTrue(ShadowLog.getLogsForTag("SDK").stream().anyMatch(l -> l.msg.contains("\"quiet_event\"")));
    }

    @Test
    public void adjustTrackReachesAdjust() {
        // The token only has to appear in some log line under the "Adjust" tag.
        GarlaVelSDK.instance().adjustTrack("abc123");
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(l -> l.msg.contains("abc123")));
    }
}
