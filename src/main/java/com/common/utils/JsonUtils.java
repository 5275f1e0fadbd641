/*
 * Serializes any object to JSON text with a fresh Gson instance on every call.
 */
package com.common.utils;

import com.google.gson.Gson;

public class JsonUtils {

    /** JSON text of the object's fields (lists as arrays, nested objects as objects). */
    public static String toJSON(Object object) {
        return new Gson().toJson(object);
    }
}
