/*
 * Extends the plugin application: after the base onCreate runs, FirebaseSdkAgent is initialized,
 * then DataAgent.
 */
package com.my.cooking.chef.kitchen.craze.fever;

import com.my.cooking.chef.kitchen.craze.fever.data.DataAgent;
import com.my.cooking.chef.kitchen.craze.fever.data.firebase.FirebaseSdkAgent;

public class BaseApplication extends com.my.cooking.chef.kitchen.craze.fever.plugin.BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseSdkAgent.init();
        DataAgent.initInApplication();
    }
}
