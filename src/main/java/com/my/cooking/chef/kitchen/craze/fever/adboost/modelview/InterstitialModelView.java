/*
 * Takes the next interstitial ad in rotation when the page is created, loads the interstitial
 * template and reports show. The page then pulls the ad as JSON through the bridge and calls click
 * or finish back. The chosen ad stays fixed for the life of the page, and close is reported on
 * destroy, after any click.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.modelview;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.utils.DLog;
import com.common.utils.jsbridge.JSBridge;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdType;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfImageInfo;
import com.my.cooking.chef.kitchen.craze.fever.adboost.module.InterstitialModule;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Self interstitial: the next "interstitial" ad on interstitial.htm through "InterstitialBridge".
 * The page closes at once when there is no ad.
 */
public class InterstitialModelView extends WebviewModelView {
    private SelfAdData data;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        // Each page creation advances the interstitial rotation by one, even when the page is
        // later closed without a click.
        data = DataAdapter.getNextSelfAdData(AdType.INTERSTITIAL);
        if (data == null) {
            activity.finish();
            return;
        }
        // The template must be loaded after super.onCreate, which creates the WebView.
        loadTemplate("interstitial.htm");
        event("show");
    }

    @Override
    public void onResume() {
        JSBridge.getConfig().clear();
        // The shared bridge config is cleared and rebuilt on every resume, so while this page is
        // in front only its protocol and module answer the page's calls.
        JSBridge.getConfig().setProtocol("InterstitialBridge").registerModule(InterstitialModule.class);
    }

    /** title, sdesc, icon, installTitle and image (the one fitting the orientation, if any). */
    public JSONObject getAdData() {
        JSONObject object = new JSONObject();
        // No ad yields an empty object rather than null.
        if (data == null) return object;
        try {
            // The orientation is read at call time, so a page that asks again after a rotation
            // gets the other image.
            boolean land = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            String image = null;
            for (SelfImageInfo info : data.img) {
                // The first image is kept as a fallback and any image of the current orientation
                // replaces it, so the last match wins: with images p1, l1, p2, landscape gives l1
                // and portrait gives p2.
                if (image == null || (land ? "l" : "p").equals(info.imgtype)) {
                    image = imageUrl(Constant.getUrlResource(Constant.currentDomain, info.imgurl));
                }
            }
            object.putOpt("title", data.title);
            object.putOpt("sdesc", data.sdesc);
            object.putOpt("icon", imageUrl(data.iconurl));
            // putOpt skips null values, so with no images the image key is simply absent.
            object.putOpt("image", image);
            object.putOpt("installTitle", activity.getString(R.string.mycooking_play_now));
        } catch (JSONException e) {
            DLog.e(e);
        }
        return object;
    }

    /** Opens the ad's action and closes the page. */
    public void click() {
        if (data == null) return;
        ActionUtils.gotoAction(activity, data, AdType.INTERSTITIAL);
        event("click");
        // finish closes the activity, and onDestroy then reports close.
        finish();
    }

    @Override
    public void onDestroy() {
        // No close is reported for a page that closed itself for lack of an ad.
        if (data != null) event("close");
        super.onDestroy();
    }

    @Override
    public String getPlacementId() {
        return AdType.INTERSTITIAL;
    }

    private void event(String action) {
        try {
            DLog.d("adboost", AdType.INTERSTITIAL, null, action + "==>" + data.pkgname);
            if (SelfConstant.hasDataAgent) EventUtils.event(AdType.INTERSTITIAL, null, action, data);
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
