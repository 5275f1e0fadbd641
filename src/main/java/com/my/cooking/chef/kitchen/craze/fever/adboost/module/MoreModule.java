/*
 * Static entry points that JSBridge calls by name for the more page. Each casts the model to
 * MoreModelView and forwards the call; the market call parses its param as an int index. Actions
 * return null to the page.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.module;

import com.common.utils.jsbridge.JsModel;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.MoreModelView;

/**
 * window.MoreBridge for morewall.htm: each call runs on the live MoreModelView.
 */
public class MoreModule {

    public static Object getMoreDatas(JsModel model, String param) {
        return ((MoreModelView) model).getMoreDatas();
    }

    /** param is the list index the page shows. */
    public static Object gotoMarketByMore(JsModel model, String param) {
        ((MoreModelView) model).gotoMarketByMore(Integer.parseInt(param));
        return null;
    }

    public static Object finish(JsModel model, String param) {
        ((MoreModelView) model).finish();
        return null;
    }
}
