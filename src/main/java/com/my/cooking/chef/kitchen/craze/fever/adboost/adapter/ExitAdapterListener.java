/*
 * Callbacks an exit ad adapter reports, each naming the adapter that raised it; only the load
 * callback has a body, which just logs, so a subclass must handle both buttons, the click and the
 * error.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.adapter;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdError;

public abstract class ExitAdapterListener {

    public void onAdLoaded(AdAdapter adapter) {
        DLog.d("exit ad loaded");
    }

    public abstract void onExitClicked(AdAdapter adapter);

    public abstract void onNoClicked(AdAdapter adapter);

    public abstract void onAdClicked(AdAdapter adapter);

    public abstract void onAdError(AdAdapter adapter, AdError adError);
}
