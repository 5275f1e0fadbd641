/*
 * Holds the callback type that gets a Remote Config fetch result or error.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.firebase;

import java.util.Map;

public class RemoteConfigs {

    public interface FetchConfigBack {
        void onSuccess(Map<String, Object> configs);

        void onFailed(String msg);
    }
}
