/*
 * Callback that receives a context and a reward count; SelfPagesTest records each count it gets.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

import android.content.Context;

public interface TaskActiveListener {

    void onReward(Context context, int rewardCount);
}
