/*
 * Holds the process-wide state that BaseApplication.onCreate fills once (application, cache,
 * parsed settings, start time); isDelay compares the time since that start with the settings'
 * delay.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

import android.app.Application;

import org.json.JSONObject;

/**
 * What the app start sets up: the application, its cache and the bundled settings.
 */
public class AppStart {

    public static Application mApp;
    public static AppCache cache;
    /** The parsed assets/settings.json. */
    public static JSONObject settings = new JSONObject();

    private static final AppStart INSTANCE = new AppStart();
    /**
     * Set by BaseApplication.onCreate before the settings are read.
     */
    long startTime;

    public static AppStart getInstance() {
        return INSTANCE;
    }

    /** True while the settings' "app"."delay" (seconds after app start) has not passed; ads wait until then. */
    public boolean isDelay() {
        JSONObject app = settings.optJSONObject("app");
        // Seconds to milliseconds: a "delay" of 5 gives 5000, so isDelay is true for the first 5
        // s; with no "app" section or no "delay" it is 0 and isDelay is false.
        long delay = app == null ? 0 : app.optLong("delay") * 1000;
        return System.currentTimeMillis() - startTime < delay;
    }
}
