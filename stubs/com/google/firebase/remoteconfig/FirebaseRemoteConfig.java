// Stand-in for Firebase Remote Config: no server; it holds the defaults it is given and a fetch answers
// with them through the main looper.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    public synchronized void fetch(final ResultCallback<Map<String, Object>> cb) {
        final Map<String, Object> copy = new HashMap<>(values);
        // No activate step is needed here, unlike Firebase, which applies fetched values only
        // after activate.
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(copy, null));
    }
}
