/*
 * Static entry points that JSBridge calls by name for the task detail page. Each casts the model
 * to DetailModelView and forwards the call, returning data to the page, or null for actions. The
 * cast holds only while this module is registered by that view.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.module;

import com.common.utils.jsbridge.JsModel;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.DetailModelView;

/**
 * window.OfferBridge for taskdetail.htm: each call runs on the live DetailModelView.
 */
public class DetailModule {

    public static Object getTaskDetailData(JsModel model, String param) {
        return ((DetailModelView) model).getTaskDetailData();
    }

    public static Object gotoFollow(JsModel model, String param) {
        ((DetailModelView) model).gotoFollow();
        return null;
    }

    public static Object finish(JsModel model, String param) {
        ((DetailModelView) model).finish();
        return null;
    }
}
