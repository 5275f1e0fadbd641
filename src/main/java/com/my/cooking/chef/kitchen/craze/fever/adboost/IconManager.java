/*
 * Keeps the single icon ad on screen in a volatile field. showIcon takes the next icon ad,
 * replaces any icon already shown and adds the new view to the activity's content frame. hideIcon
 * and onDestroy remove it, and IconAdView.adClick reads the field to click it. Adding and removing
 * views must happen on the UI thread.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.cooking.chef.kitchen.craze.fever.adboost.listener.IconClickListener;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;

/**
 * Shows at most one icon ad, over the activity's content at the given pixel place and size.
 */
public class IconManager {

    private static final IconManager instance = new IconManager();
    volatile IconAdView iconView;

    public static IconManager getInstance() {
        return instance;
    }

    /**
     * Nothing to set up: the icons are cached whenever the ad data is loaded.
     */
    public void onCreate(Activity activity) {
    }

    /**
     * Drops the icon when its activity goes away.
     */
    public void onDestroy(Activity activity) {
        IconAdView view = iconView;
        // Only the activity that owns the icon clears it; with the icon on activity A, destroying
        // B leaves it in place.
        if (view != null && view.getContext() == activity) {
            hideIcon();
        }
    }

    public boolean hasIcon() {
        return DataAdapter.hasAdDataByType(AdType.ICON);
    }

    public void showIcon(Activity activity, int x, int y, int width, int height, IconClickListener listener) {
        SelfAdData data = DataAdapter.getNextSelfAdData(AdType.ICON);
        if (data == null) {
            return;
        }
        hideIcon();
        IconAdView view = new IconAdView(activity, data, listener);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        // Margins inside the content frame put the view's top-left corner at (x, y) in pixels; x
        // 20 and y 100 with a 120 by 120 size cover pixels 20..139 across and 100..219 down.
        params.topMargin = y;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, params);
        iconView = view;
        EventUtils.event(AdType.ICON, data.page, EventUtils.SHOW, data);
    }

    public void hideIcon() {
        IconAdView view = iconView;
        // The field is cleared before the view is removed, so adClick stops reaching a view that
        // is being taken down; a view that is not attached is simply forgotten.
        iconView = null;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
