/*
 * Static entry points that JSBridge calls by name for the interstitial page. Each casts the model
 * to InterstitialModelView and forwards the call, returning the ad JSON, or null for actions. The
 * cast holds only while that view has registered this module.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.module;

import com.common.utils.jsbridge.JsModel;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.InterstitialModelView;

/**
 * window.InterstitialBridge for interstitial.htm: each call runs on the live InterstitialModelView.
 */
public class InterstitialModule {

    public static Object getAdData(JsModel model, String param) {
        return ((InterstitialModelView) model).getAdData();
    }

    public static Object click(JsModel model, String param) {
        ((InterstitialModelView) model).click();
        return null;
    }

    public static Object finish(JsModel model, String param) {
        ((InterstitialModelView) model).finish();
        return null;
    }
}
