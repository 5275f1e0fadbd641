/*
 * One listener for a banner with three events: loaded, clicked, and an error given as a plain
 * string.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.listener;

/**
 * Callbacks of a self banner (BannerAdView).
 */
public interface AdListener {

    void onAdLoaded();

    void onAdClicked();

    void onAdError(String error);
}
