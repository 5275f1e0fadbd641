/*
 * Copies the display fields of one self ad into public fields the game can read, and keeps the ad
 * itself for the click. The click opens the ad's action through ActionUtils and reports a click
 * event under the type the ad was wrapped with.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

/**
 * A self ad handed to the game to draw as a native ad: its texts and image urls, and onClick
 * for the game's click. All fields stay null when no ad was wrapped.
 */
public class NativeAdData {
    public String type;
    public String title;
    public String desc;
    public String pkgname;
    public String iconUrl;
    public String imageUrl;
    private SelfAdData data;

    public void setSelfAdData(SelfAdData data, String type) {
        this.data = data;
        this.type = type;
        // A null ad sets only data and type; the text fields keep whatever they held before.
        if (data == null) return;
        title = data.title;
        desc = data.sdesc;
        pkgname = data.pkgname;
        iconUrl = data.iconurl;
        if (data.img != null && !data.img.isEmpty()) {
            // Only the first image is used, resolved against the current domain; iconUrl needs no
            // resolving here when the ad came through AdConfig, which resolved it at load.
            imageUrl = Constant.getUrlResource(Constant.currentDomain, data.img.get(0).imgurl);
        }
    }

    /** Opens the ad's market, follow or web page and records its task. */
    public void onClick() {
        if (data == null) return;
        ActionUtils.gotoAction(AppStart.mApp, data, type);
        try {
            if (SelfConstant.hasDataAgent) EventUtils.event(type, null, "click", data);
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
