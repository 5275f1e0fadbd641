/*
 * Static entry points that JSBridge calls by name for the offer wall. Each casts the model to
 * OfferModelView and forwards the call; gotoOffer parses its param as an int index into the list
 * last sent. Actions return null.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.module;

import com.common.utils.jsbridge.JsModel;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.OfferModelView;

/**
 * window.OfferWallBridge for offerwall.htm: each call runs on the live OfferModelView.
 */
public class OfferModule {

    public static Object getOfferDatas(JsModel model, String param) {
        return ((OfferModelView) model).getOfferDatas();
    }

    /** param is the list index the page shows. */
    public static Object gotoOffer(JsModel model, String param) {
        ((OfferModelView) model).gotoOffer(Integer.parseInt(param));
        return null;
    }

    public static Object finish(JsModel model, String param) {
        ((OfferModelView) model).finish();
        return null;
    }
}
