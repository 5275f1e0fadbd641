/*
 * Shows a yes/no exit dialog on the current activity, with the next exit ad inside when one is
 * available. loadExitAd takes that ad and tells the listener whether one came. show builds the
 * dialog, reports the ad's impression, uses each ad only once, and sets ExitAd.hasShowExit while
 * the dialog is up. The yes button, the no button and ad clicks each reach the listener.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;

import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdError;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.adboost.AdType;
import com.my.cooking.chef.kitchen.craze.fever.adboost.ExitAd;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

/**
 * Exit dialog on the current activity, with the next "exit" ad when there is one.
 */
public class ExitAdapter extends AdAdapter {

    private ExitAdapterListener listener;

    public void setExitAdapterListener(ExitAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the next exit ad; may run off the UI thread and with a null context.
     */
    public void loadExitAd(Context context) {
        adData = DataAdapter.getNextSelfAdData(AdType.PAGE_EXIT);
        // The ad is taken even when no listener is set; only the callback is skipped.
        if (listener == null) return;
        if (adData != null) {
            listener.onAdLoaded(this);
        } else {
            listener.onAdError(this, AdError.NO_FILL);
        }
    }

    /**
     * Shows the dialog on BaseAgent.currentActivity; ExitAd.hasShowExit is set while it is open.
     */
    public void show() {
        // BaseAgent.currentActivity must already be set, which SDKAgent.onCreate does; the dialog
        // is built on it and must be shown from the UI thread.
        final Activity activity = BaseAgent.currentActivity;
        // Runs only when no ad is held; the listener then also gets onAdLoaded or onAdError from
        // here.
        if (adData == null) loadExitAd(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.mycooking_exit_title)
                .setPositiveButton(R.string.mycooking_exit_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onExitClicked(ExitAdapter.this);
                    }
                })
                .setNegativeButton(R.string.mycooking_exit_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onNoClicked(ExitAdapter.this);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the flag however the dialog closes, whether by a button or by
                        // cancel.
                        ExitAd.getInstance().hasShowExit = false;
                    }
                });
        final SelfAdData data = adData;
        if (data != null) {
            // Orientation picks the image shape: landscape uses l and anything else uses p, so a
            // portrait phone gets a p image.
            boolean land = AdSize.getOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE;
            View view = createAdView(activity, data, land ? "l" : "p");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAd(activity, data, AdType.PAGE_EXIT);
                    if (listener != null) listener.onAdClicked(ExitAdapter.this);
                }
            });
            builder.setView(view);
            // The impression is reported while the dialog is built, just before it is shown.
            EventUtils.event(AdType.PAGE_EXIT, data.page, EventUtils.SHOW, data);
            // The next dialog takes the next exit ad.
            adData = null;
        }
        builder.show();
        // Set after show(); the dismiss listener resets it to false.
        ExitAd.getInstance().hasShowExit = true;
    }
}
