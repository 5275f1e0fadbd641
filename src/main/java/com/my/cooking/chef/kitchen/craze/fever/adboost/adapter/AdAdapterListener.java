/*
 * Callbacks an adapter uses to report a click, a loaded view or a load error.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.adapter;

import android.view.View;

import com.my.cooking.chef.kitchen.craze.fever.adboost.AdError;

public interface AdAdapterListener {

    void onAdClicked(AdAdapter adapter);

    void onAdLoaded(AdAdapter adapter, View adView);

    void onAdError(AdAdapter adapter, AdError adError);
}
