/*
 * The three ad callbacks have empty bodies and the two button callbacks are abstract, so the
 * compiler enforces the rule the class comment states.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.listener;

/**
 * Exit dialog callbacks. Only the two buttons must be handled; the ad callbacks are optional.
 */
public abstract class ExitListener {

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdError(String error) {
    }

    public abstract void onExit();

    public abstract void onNo();
}
