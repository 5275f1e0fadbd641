/*
 * Forwards one ad event to DataAgent.trackAdEvent, passing the ad's type, id, page and name and a
 * fixed "default" as the last argument.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.util;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.data.DataAgent;

public class AdEvent {
    public static void event(AdBase adBase, String event) {
        DataAgent.trackAdEvent(adBase.type,event,adBase.adId,
                adBase.page,adBase.name,"default");
    }
}
