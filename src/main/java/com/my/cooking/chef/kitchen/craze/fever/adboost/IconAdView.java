/*
 * A frame that holds one icon ad's picture and turns a tap into the ad's click. The click reports
 * the ad and opens it through AdAdapter.clickAd, then notifies the listener. IconManager creates
 * the view and keeps the current one in a field, which adClick uses to click it from outside.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.cooking.chef.kitchen.craze.fever.adboost.adapter.AdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.IconClickListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;

/**
 * The floating icon of one icon ad. A click opens the ad's action and tells the listener.
 */
public class IconAdView extends FrameLayout {

    private final SelfAdData adData;
    private final IconClickListener listener;

    IconAdView(Activity activity, SelfAdData adData, IconClickListener listener) {
        super(activity);
        this.adData = adData;
        this.listener = listener;
        // With no image type, createAdView gives the ad's icon or a title placeholder. The child
        // has no click listener, so taps fall through to this frame.
        addView(AdAdapter.createAdView(activity, adData, null),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
            }
        });
    }

    private void click() {
        AdAdapter.clickAd(getContext(), adData, AdType.ICON);
        if (listener != null) {
            listener.onIconClick();
        }
    }

    /**
     * Clicks the icon that is shown now, if any. May run off the UI thread; it touches no view.
     */
    public static void adClick() {
        // The field is read once into a local, so a hideIcon that clears it meanwhile cannot cause
        // a null dereference.
        IconAdView view = IconManager.getInstance().iconView;
        if (view != null) {
            view.click();
        }
    }
}
