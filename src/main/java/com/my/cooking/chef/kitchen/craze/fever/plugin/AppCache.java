/*
 * Thin wrapper over a private SharedPreferences file named app_cache. The primitive getters and
 * setters pass straight through, and every write uses apply, so it is queued in the background
 * without confirmation. Serializable values are written with ObjectOutputStream, encoded as Base64
 * without line breaks, and stored as strings; getSerializable reverses those steps. Failures
 * either way are logged and swallowed: a failed put leaves the old value in place, and a failed
 * get returns null.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.common.utils.DLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Values kept across starts in SharedPreferences; serializable values as Base64 of their Java serialization.
 */
public class AppCache {

    private final SharedPreferences prefs;

    public AppCache(Context context) {
        prefs = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putSerializable(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Every object reachable from the value must be serializable; otherwise the exception
            // is logged and nothing is stored.
            out.writeObject(value);
            // Closing first flushes the stream's buffered bytes, so toByteArray returns the
            // complete serialized form.
            out.close();
            // NO_WRAP here matches the flag used for decoding in getSerializable.
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            DLog.e("putSerializable " + key, e);
        }
    }

    /** The stored object, or null when missing or unreadable. */
    public Object getSerializable(String key) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                // The caller casts the result; a stored object of a different class fails at the
                // caller's cast, not here.
                return in.readObject();
            } finally {
                // The finally block closes the stream even when readObject throws; that exception
                // still reaches the outer catch.
                in.close();
            }
        } catch (Exception e) {
            DLog.e("getSerializable " + key, e);
            return null;
        }
    }
}
