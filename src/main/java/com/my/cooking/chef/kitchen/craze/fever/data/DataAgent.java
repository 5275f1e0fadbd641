/*
 * Turns each analytics event into a Log record and sends it on one background thread. A track
 * method builds the event's own fields through record, then send reads the "log" settings on the
 * caller's thread and queues the record. The queued task adds the app, network and device fields
 * from RequestParams, wraps everything in a JSON body and posts it, or only logs the body when no
 * endpoint is set. Failures are logged and never reach the caller, and nothing is retried.
 */
package com.my.cooking.chef.kitchen.craze.fever.data;

import android.content.Context;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.data.statistics.aliyunsdk.Log;
import com.my.cooking.chef.kitchen.craze.fever.data.utils.constants.RequestParams;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AliYunLog;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Analytics: each event becomes a Log record with its own fields plus the app, network and device
 * fields of RequestParams, posted as JSON to the settings' "log" endpoint (only logged when it is empty).
 */
public class DataAgent {
    /**
     * With a single worker, records are sent one at a time, in the order they were queued, and
     * never on the caller's thread.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    public static void initInApplication() {
        // Sets up the shared RequestParams values that every later send copies into its record.
        RequestParams.initParams();
        DLog.d("DataAgent init");
    }

    /**
     * A custom event; params may be null.
     */
    public static void trackEvent(String eventName, ConcurrentHashMap<String, String> params) {
        Log log = record(eventName);
        // The map's entries are copied into the record now, so changing the map after the call
        // does not change the queued event.
        if (params != null)
            for (Map.Entry<String, String> e : params.entrySet())
                log.putContent(e.getKey(), e.getValue());
        send(log);
    }

    /**
     * A self-promotion ad event. The positions are named by what EventUtils.event's callers put
     * there: ad type, resource, event, page, package, pubid, platform.
     */
    public static void trackSelfEvent(String atype, String res, String event, String page, String pkgname,
                                      String pubid, String platform) {
        // The arguments become alternating key and value pairs; for example, an atype of "banner"
        // is stored as atype=banner beside event.
        send(record(event, "atype", atype, "res", res, "page", page, "pkgname", pkgname, "pubid", pubid,
                "platform", platform));
    }

    /**
     * A mediation ad event.
     */
    public static void trackAdEvent(String atype, String event, String adid, String page, String name, String platform) {
        send(record(event, "atype", atype, "adid", adid, "page", page, "name", name, "platform", platform));
    }

    public static void onExit(Context context) {
        trackEvent("exit", null);
    }

    /**
     * pairs must hold keys at even indexes and values at odd ones; record("show", "page", "home")
     * gives event=show and page=home.
     */
    private static Log record(String event, String... pairs) {
        Log log = new Log();
        log.putContent("event", event);
        for (int i = 0; i < pairs.length; i += 2)
            log.putContent(pairs[i], pairs[i + 1]);
        return log;
    }

    private static void send(final Log log) {
        // The endpoint and project are read when the event is tracked, so a settings change
        // affects only events tracked after it.
        final AliYunLog conf = config();
        SENDER.execute(() -> {
            // The common fields are gathered on the sender thread, so they reflect the device and
            // network state at send time, not at track time.
            ConcurrentHashMap<String, String> common = new ConcurrentHashMap<>(35);
            RequestParams.setAppInfo(common);
            RequestParams.setSIMNetInfo(common);
            RequestParams.setDeviceInfo(common);
            for (Map.Entry<String, String> e : common.entrySet())
                log.putContent(e.getKey(), e.getValue());
            try {
                String body = new JSONObject().put("project", conf.project_name).put("topic", conf.log_topic)
                        .put("source", conf.log_source).put("time", log.time)
                        .put("contents", new JSONObject(log.getContents())).toString();
                // With no endpoint set, the body is only written to the debug log, and nothing is
                // posted.
                if (TextUtils.isEmpty(conf.endpoint)) {
                    DLog.d("DataAgent " + body);
                    return;
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(conf.endpoint).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                // Reading the response code waits for the request to finish; the response body is
                // never read.
                DLog.d("DataAgent post " + conn.getResponseCode());
                conn.disconnect();
            } catch (Exception e) {
                DLog.e("DataAgent send error", e);
            }
        });
    }

    private static AliYunLog config() {
        // AppStart.settings must already be loaded; a missing "log" section leaves the new config
        // with AliYunLog's default field values.
        JSONObject json = AppStart.settings.optJSONObject("log");
        AliYunLog conf = new AliYunLog();
        if (json != null) {
            conf.endpoint = json.optString("endpoint");
            conf.project_name = json.optString("project_name");
            conf.log_topic = json.optString("log_topic");
            conf.log_source = json.optString("log_source");
        }
        return conf;
    }
}
