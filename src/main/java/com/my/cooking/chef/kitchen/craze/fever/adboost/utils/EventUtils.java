/*
 * Forwards ad and push events to DataAgent. Each ad event carries the ad's package, resource and
 * publisher id.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.utils;

import android.content.Context;
import android.text.TextUtils;

import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.data.DataAgent;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import java.util.concurrent.ConcurrentHashMap;

public class EventUtils {

    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String INSTALL = "install";
    public static final String CLOSE = "close";

    /**
     * A null ad sends empty strings for package, resource and publisher. An empty publisher id
     * falls back to Constant.pubid. Every event is tagged with the source "fineadboost".
     */
    public static void event(String etype, String atype, String adid, SelfAdData data) {
        String pkgname = "";
        String pubid = "";
        String res = "";
        if (data != null) {
            pkgname = data.pkgname;
            pubid = data.ad_pubid;
            res = data.res;
        }

        DataAgent.trackSelfEvent(etype, res, adid, atype, pkgname,
                TextUtils.isEmpty(pubid) ? Constant.pubid : pubid, "fineadboost");
    }

    /**
     * Sends the numeric event type as a string in a one-entry map under the event name
     * "app_msg_push".
     */
    public static void eventPush(int etype) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>(1);
        params.put("etype", String.valueOf(etype));
        DataAgent.trackEvent("app_msg_push", params);
    }

    public static void exit(Context context) {
        DataAgent.onExit(context);
    }
}
