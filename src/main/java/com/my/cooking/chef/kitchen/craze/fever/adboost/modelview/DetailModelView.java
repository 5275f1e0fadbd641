/*
 * Drives the offer-detail screen: onCreate loads the taskdetail.htm template under
 * SelfConstant.upZipTemplatePath, registers DetailModule on the shared JS bridge and broadcasts
 * that the offer tagged with the intent's unique_id is displayed. getTaskDetailData loads the task
 * for the static taskType on first use, builds the page's title, text, reward and icon fields, and
 * sends a show event. gotoFollow stamps the start time and launches the task's action. onDestroy
 * broadcasts the matching dismissed action and a close event; both gotoFollow and onDestroy use
 * the task that getTaskDetailData loaded.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.modelview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.common.utils.EncryptUtils;
import com.common.utils.ImgLoader;
import com.common.utils.jsbridge.JSBridge;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.module.DetailModule;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailModelView extends WebviewModelView {
    /**
     * Static, so the last intent's value is shared by all instances.
     */
    private static int taskType;
    /**
     * Null until getTaskDetailData finds one; gotoFollow does nothing while it is null.
     */
    private SelfAdData task;
    private Activity activity;
    private String uniqueId;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);

        this.activity = activity;
        if (activity != null && activity.getIntent() != null) {
            // A missing extra leaves uniqueId null, which then reads "null" in the broadcast
            // actions; ad_task_type defaults to 0.
            uniqueId = activity.getIntent().getStringExtra("unique_id");
            taskType = activity.getIntent().getIntExtra("ad_task_type", 0);
        }
        try {
            webView.loadUrl(getDetailUrl());
            // JSBridge.getConfig() is shared with other views, so clearing it first leaves
            // DetailModule as the only module on "OfferBridge".
            JSBridge.getConfig().clear();
            JSBridge.getConfig().setProtocol("OfferBridge")
                    .registerModule(DetailModule.class);

            if (activity != null) {
                String pkgname = activity.getPackageName();
                Intent intent = new Intent(pkgname + ".offer.displayed:" + uniqueId);
                activity.sendBroadcast(intent);
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void finish() {
        if (activity != null) {
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // This block has its own try, so a failure in the event code below cannot stop the
        // dismissed broadcast.
        try {
            String pkgname = AppStart.mApp.getPackageName();
            Intent intent = new Intent(pkgname + ".offer.dismissed:" + uniqueId);
            AppStart.mApp.sendBroadcast(intent);
        } catch (Exception e) {
            DLog.e(e);
        }
        //event
        try {
            // With no task loaded, task.pkgname throws and the catch logs it, so no close event is
            // sent.
            DLog.d("adboost", "offer", null, "close==>" + task.pkgname);
            if (SelfConstant.hasDataAgent) {
                EventUtils.event("offer", null, "close", task);
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    @Override
    public boolean onBackPressed() {

        return true;
    }

    private String getDetailUrl() {
        String path = SelfConstant.upZipTemplatePath + File.separator + "taskdetail.htm";
        return "file:///" + path;
    }

    @Override
    public String getPlacementId() {
        return "offer";
    }

    /**
     * Requires activity from onCreate, since it calls activity.getString. Returns an empty object
     * when no task is found, and sends a show event on every call that has a task.
     */
    public JSONObject getTaskDetailData() {
        JSONObject object = new JSONObject();

        // Loaded once: a task that is set is never refetched, and a null result leaves it null for
        // a retry on the next call.
        if (task == null) {
            SelfAdData taskData = DataAdapter.getTask(taskType);
            if (taskData != null) {
                task = taskData;
            }
        }

        if (task != null) {
            try {
                task.res = task.icon;
                String earn = activity.getString(R.string.mycooking_offer_tip_earn);
                String next = activity.getString(R.string.mycooking_offer_next);
                object.putOpt("showTaskTitle", 1);
                if (SelfConstant.showCoins) {
                    // For example, 3 coins at exchange 2.5 give the earn text plus " 7".
                    object.putOpt("offerTipEarn", earn + " " + (int)(task.coins * SelfConstant.exchange));
                    object.putOpt("offerCoins", SelfConstant.currencyUnit);
                } else {
                    object.putOpt("offerTipEarn", next);
                    object.putOpt("offerCoins", "");
                }
                // A cached icon loads from Constant.publicResourceDir under the MD5 of the URL's
                // last segment, so ".../img/a.png" maps to the MD5 of "a.png". Otherwise the
                // remote URL is used, and with no URL the bundled placeholder.
                if (ImgLoader.getInstance().exists(task.iconurl)) {
                    // Without a slash, lastIndexOf is -1 and the whole URL is hashed.
                    String icon =task.iconurl.substring(task.iconurl.lastIndexOf("/") == -1 ? 0 : task.iconurl.lastIndexOf("/") + 1);
                    icon = "file://" + Constant.publicResourceDir + EncryptUtils.encryptMD5(icon);
                    object.putOpt("icon", icon);
                } else if(!TextUtils.isEmpty(task.iconurl)) {
                    object.putOpt("icon", task.iconurl);
                } else {
                    object.putOpt("icon", "file:///android_res/drawable/mycooking_placeholder.png");
                }
                // Each text prefers its non-empty offer_ variant over the plain ad text.
                if (!TextUtils.isEmpty(task.offer_ldesc))
                    object.putOpt("ldesc", task.offer_ldesc);
                else
                    object.putOpt("ldesc", task.ldesc);

                if (!TextUtils.isEmpty(task.offer_sdesc))
                    object.putOpt("sdesc", task.offer_sdesc);
                else
                    object.putOpt("sdesc", task.sdesc);

                if (!TextUtils.isEmpty(task.offer_title))
                    object.putOpt("title", task.offer_title);
                else
                    object.putOpt("title", task.title);

                //event
                try {
                    // Event errors are caught here, so the filled object is still returned.
                    DLog.d("adboost", "offer", null, "show==>" + task.pkgname);
                    if (SelfConstant.hasDataAgent) {
                        EventUtils.event("offer", null, "show", task);
                    }
                } catch (Exception e) {
                    DLog.e(e);
                }

            } catch (JSONException e) {
                DLog.e(e);
            }
        }
        return object;
    }

    public void gotoFollow() {
        if (task != null) {
            task.res = task.icon;
            // Stamped in seconds before the action, so elapsed-time checks start from this click.
            task.taskStartTime = System.currentTimeMillis() / 1000;
            ActionUtils.gotoAction(activity, task, "offer");
            //event
            try {
                if (SelfConstant.hasDataAgent) {
                    EventUtils.event(getPlacementId(), null, "click", task);
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }
    }
}
