// Stand-in for Firebase Realtime Database: one in-memory tree; a value is stored as its Gson JSON under its
// slash-separated path and read back into the asked class. Answers come through the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final JsonObject root = new JsonObject();
    private final Gson gson = new Gson();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public synchronized void setValue(String path, Object value, ResultCallback<Void> cb) {
        // A leading or doubled '/' yields an empty key, which Firebase would normalize away, and
        // keys with '.', '#', '$', '[' or ']' are accepted, which Firebase rejects.
        String[] keys = path.split("/");
        JsonObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = node.get(keys[i]);
            if (child == null || !child.isJsonObject())
                node.add(keys[i], child = new JsonObject());
            node = child.getAsJsonObject();
        }
        node.add(keys[keys.length - 1], gson.toJsonTree(value));
        answer(null, null, cb);
    }

    /**
     * Answers null when nothing is stored at the path, an error when the value does not fit the class.
     */
    public synchronized <T> void getValue(String path, Class<T> clazz, ResultCallback<T> cb) {
        JsonElement node = root;
        for (String key : path.split("/"))
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        try {
            answer(node == null ? null : gson.fromJson(node, clazz), null, cb);
        } catch (RuntimeException e) {
            answer(null, String.valueOf(e.getMessage()), cb);
        }
    }

    private static <T> void answer(final T value, final String error, final ResultCallback<T> cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(value, error));
    }
}
