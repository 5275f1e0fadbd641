/*
 * Re-exposes the plugin's reward callback, which receives a Context and a reward count, in the app
 * package.
 */
package com.my.cooking.chef.kitchen.craze.fever;

import android.content.Context;

/**
 * Reward Video Task Active Callback
 */
public interface TaskActiveListener extends com.my.cooking.chef.kitchen.craze.fever.plugin.TaskActiveListener {

    @Override
    void onReward(Context context, int rewardCount);

}
