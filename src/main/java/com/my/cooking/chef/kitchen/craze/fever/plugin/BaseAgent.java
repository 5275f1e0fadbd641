/*
 * Records the activity that is starting and hands the caller's callback to the main thread.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BaseAgent {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static Activity currentActivity;

    /** The settings are read at app start, so the data is there: the callback is posted once, right away. */
    public static void onCreate(Activity activity, final InfoUpdateCallback callback) {
        currentActivity = activity;
        // Posting rather than calling means onCall runs after onCreate returns, on a later
        // main-loop turn; tests idle the main looper to see it.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onCall();
            }
        });
    }
}
