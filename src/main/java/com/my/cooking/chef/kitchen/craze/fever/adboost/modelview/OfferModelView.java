/*
 * Shows the open offer tasks of every type. The page asks getOfferDatas for the list, which also
 * stores the tasks it sent, and later calls gotoOffer with an index into that stored list. Show is
 * reported on create, click with the chosen task, and close on destroy.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.modelview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.common.utils.jsbridge.JSBridge;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdType;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.module.OfferModule;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer wall: the open offer tasks on offerwall.htm through "OfferWallBridge". Starting a task
 * records it; its coins are paid by SelfAgent.exeActiveTaskReward once it is done.
 */
public class OfferModelView extends WebviewModelView {
    /**
     * The list last sent to the page; it stays empty until the page first asks, so an earlier
     * gotoOffer does nothing.
     */
    private List<SelfAdData> tasks = new ArrayList<>();

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        loadTemplate("offerwall.htm");
        event("show", null);
    }

    @Override
    public void onResume() {
        JSBridge.getConfig().clear();
        JSBridge.getConfig().setProtocol("OfferWallBridge").registerModule(OfferModule.class);
    }

    /** list: per task title, sdesc, icon, offerTipEarn and offerCoins, as on the detail page. */
    public JSONObject getOfferDatas() {
        // Re-read on every call, so an installed or finished task drops out and the indexes stay
        // aligned with what the page now shows.
        tasks = DataAdapter.getTasks(0);
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (SelfAdData task : tasks) {
                JSONObject item = new JSONObject();
                // The offer texts override the ad's own title and sdesc only when they are set.
                item.putOpt("title", TextUtils.isEmpty(task.offer_title) ? task.title : task.offer_title);
                item.putOpt("sdesc", TextUtils.isEmpty(task.offer_sdesc) ? task.sdesc : task.offer_sdesc);
                item.putOpt("icon", imageUrl(task.iconurl));
                if (SelfConstant.showCoins) {
                    // The reward is coins times the exchange rate, cut to an int: 100 coins at an
                    // exchange of 10 shows the earn tip followed by 1000, with the currency unit
                    // in offerCoins.
                    item.putOpt("offerTipEarn", activity.getString(R.string.mycooking_offer_tip_earn) + " "
                            + (int) (task.coins * SelfConstant.exchange));
                    item.putOpt("offerCoins", SelfConstant.currencyUnit);
                } else {
                    // Without coins the tip becomes the next-step text and offerCoins an empty
                    // string, so the page still gets both keys.
                    item.putOpt("offerTipEarn", activity.getString(R.string.mycooking_offer_next));
                    item.putOpt("offerCoins", "");
                }
                array.put(item);
            }
            object.putOpt("list", array);
        } catch (JSONException e) {
            DLog.e(e);
        }
        return object;
    }

    /** Starts the task at that index of the list getOfferDatas last gave. */
    public void gotoOffer(int index) {
        // An index outside the stored list is ignored.
        if (index < 0 || index >= tasks.size()) return;
        SelfAdData task = tasks.get(index);
        ActionUtils.gotoAction(activity, task, AdType.OFFER);
        event("click", task);
    }

    @Override
    public void onDestroy() {
        // close is reported with no task.
        event("close", null);
        super.onDestroy();
    }

    @Override
    public String getPlacementId() {
        return AdType.OFFER;
    }

    private void event(String action, SelfAdData task) {
        try {
            DLog.d("adboost", AdType.OFFER, null, action);
            if (SelfConstant.hasDataAgent) EventUtils.event(AdType.OFFER, null, action, task);
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
