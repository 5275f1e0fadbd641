/*
 * Receives the result of a Realtime Database read: onSuccess when the read had no error, otherwise
 * onFailed.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.firebase;

public interface RealtimeDBQueryListener {
    /**
     * value is an instance of the asked class for typed reads, else the stored value as maps, lists,
     * strings, numbers or booleans; null when nothing is stored there.
     */
    void onSuccess(Object value);

    void onFailed(String msg);
}
