/*
 * Opens the self-ad activity from anywhere. The more-apps wall and OfferAd both go through open,
 * which needs AppStart.mApp to be set.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.content.Intent;

import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

import java.util.UUID;

/**
 * The more-apps wall: AdActivity's MORE page over the "more" self ads.
 */
public class MoreAd {
    private static final MoreAd instance = new MoreAd();

    public static MoreAd getInstance() {
        return instance;
    }

    public boolean hasMore() {
        return DataAdapter.hasAdDataByType(AdType.MORE);
    }

    public void show() {
        open(AdActivity.MORE, 0);
    }

    /** Starts AdActivity with that page, task type and a fresh unique id. */
    static void open(int viewType, int taskType) {
        Intent intent = new Intent(AppStart.mApp, AdActivity.class);
        intent.putExtra(AdActivity.VIEW_TYPE, viewType);
        intent.putExtra(AdActivity.AD_TASK_TYPE, taskType);
        // Each open gets a new id, so two launches of the same page carry different ids.
        intent.putExtra(AdActivity.UNIQUE_ID, UUID.randomUUID().toString());
        // Starting an activity from the application context instead of an activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppStart.mApp.startActivity(intent);
    }
}
