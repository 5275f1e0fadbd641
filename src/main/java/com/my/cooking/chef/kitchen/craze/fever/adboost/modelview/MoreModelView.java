/*
 * Drives the "more" apps wall: onCreate loads the morewall.htm template under
 * SelfConstant.upZipTemplatePath, broadcasts a displayed action tagged with the intent's unique_id
 * and sends a show event. onResume registers MoreModule on the shared JS bridge and reloads the
 * page. getMoreDatas refetches the static moreList from DataAdapter and builds titles plus a list
 * of ads with resolved icons. gotoMarketByMore indexes that same list, so it acts on the entries
 * and order of the latest getMoreDatas call. onDestroy sends the dismissed action and a close
 * event.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.modelview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.common.utils.EncryptUtils;
import com.common.utils.ImgLoader;
import com.common.utils.JsonUtils;
import com.common.utils.jsbridge.JSBridge;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.AdConfig;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.ConditionStyle;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.module.MoreModule;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreModelView extends WebviewModelView {
    private Activity activity;
    /**
     * Static and replaced on each getMoreDatas call, so every instance shares the latest list that
     * click indices refer to.
     */
    private static List<SelfAdData> moreList;
    private String uniqueId;
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        this.activity = activity;
        if (activity != null && activity.getIntent() != null) {
            uniqueId = activity.getIntent().getStringExtra("unique_id");
        }
        try {
            webView.loadUrl(getMoreUrl());

            String pkgname = AppStart.mApp.getPackageName();
            // The action is <package>.more.displayed:<uniqueId>, paired with the dismissed action
            // sent from onDestroy; a missing extra reads "null".
            Intent intent = new Intent(pkgname + ".more.displayed:" + uniqueId);
            AppStart.mApp.sendBroadcast(intent);
        } catch (Exception e) {
            DLog.e(e);
        }

        //event
        try {
            DLog.d("adboost", "more", null, "show");
            if (SelfConstant.hasDataAgent) {
                EventUtils.event("more", null, "show", null);
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onResume() {
        // Registered on every resume rather than in onCreate, which restores MoreModule after a
        // view such as DetailModelView has cleared the shared config for its own protocol.
        JSBridge.getConfig().clear();
        JSBridge.getConfig().setProtocol("MoreBridge")
                .registerModule(MoreModule.class);
        webView.reload();
    }

    @Override
    public boolean onBackPressed() {

        return true;
    }

    public void finish() {
        if (activity != null) {
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // The broadcast and the close event sit in separate try blocks, so either can fail without
        // blocking the other.
        try {
            String pkgname = AppStart.mApp.getPackageName();
            Intent intent = new Intent(pkgname + ".more.dismissed:" + uniqueId);
            AppStart.mApp.sendBroadcast(intent);
        } catch (Exception e) {
            DLog.e(e);
        }

        //event
        try {
            DLog.d("adboost", "more", null, "close");
            if (SelfConstant.hasDataAgent) {
                EventUtils.event("more", null, "close", null);
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    private String getMoreUrl() {
        String path = SelfConstant.upZipTemplatePath + File.separator + "morewall.htm";
        return "file:///" + path;
    }

    @Override
    public String getPlacementId() {
        return "more";
    }

    /**
     * Requires activity from onCreate. Returns moreTitle, installTitle, moreTipFree and a list
     * array with one object per ad, in moreList order.
     */
    public JSONObject getMoreDatas() {

        String moreTitle;
        moreList = DataAdapter.getSelfAdData("more");
        String classicMoreTitle = activity.getString(R.string.mycooking_more_classic_apps);
        // nextInt(2) is 0 or 1, so each label is chosen about half the time per call.
        String installTitle = new Random().nextInt(2) == 0 ? activity.getString(R.string.mycooking_play_now)
                : activity.getString(R.string.mycooking_start_now);
        String installTipFree = activity.getString(R.string.mycooking_offer_tip_free);

        JSONObject object = new JSONObject();
        AdConfig adConfig = AdConfig.getInstance();
        ConditionStyle style = adConfig.getConditionStyleByName("more");
        // A non-empty title in the "more" ConditionStyle overrides the default localized title.
        if (style != null && !TextUtils.isEmpty(style.title)) {
            moreTitle = style.title;
        } else {
            moreTitle = classicMoreTitle;
        }
        try {
            object.putOpt("moreTitle", moreTitle);
            object.putOpt("installTitle", installTitle);
            object.putOpt("moreTipFree", installTipFree);

            JSONArray array = new JSONArray();
            for (SelfAdData data : moreList) {
                // Serializes the whole ad, then replaces its icon with the resolved one.
                JSONObject json = new JSONObject(JsonUtils.toJSON(data));
                // Per-item catch: on failure the item is still added, keeping its serialized icon.
                try {
                    // Same icon rule as DetailModelView: the cached file named by the MD5 of the
                    // last URL segment, else the URL, else the placeholder.
                    if (ImgLoader.getInstance().exists(data.iconurl)) {
                        String icon =data.iconurl.substring(data.iconurl.lastIndexOf("/") == -1 ? 0 : data.iconurl.lastIndexOf("/") + 1);
                        icon = "file://" + Constant.publicResourceDir + EncryptUtils.encryptMD5(icon);
                        json.putOpt("icon", icon);
                    } else if(!TextUtils.isEmpty(data.iconurl)) {
                        json.putOpt("icon", data.iconurl);
                    } else {
                        json.putOpt("icon", "file:///android_res/drawable/mycooking_placeholder.png");
                    }
                } catch (JSONException e) {
                    DLog.e(e);
                }
                array.put(json);
            }

            object.putOpt("list", array);
        } catch (JSONException e) {
            DLog.e(e);
        }

        return object;
    }

    public void gotoMarketByMore(int index) {
        // index follows the order of the list array; a null list or an index at or past its size
        // does nothing.
        if (moreList != null && moreList.size() > index) {
            SelfAdData data = moreList.get(index);
            // res takes the icon before the object goes to ActionUtils and the click event.
            data.res = data.icon;
            ActionUtils.gotoAction(activity, data, "more");
            //event
            try {
                DLog.d("adboost", "more", null, "click==>" + data.pkgname);
                if (SelfConstant.hasDataAgent) {
                    EventUtils.event(getPlacementId(), null, "click", data);
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }
    }

}
