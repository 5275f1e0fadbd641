/*
 * Gets the result of one database write, success or an error message.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.firebase;

public interface RealtimeDBSaveListener {
    void onSuccess();

    void onFailed(String msg);
}
