/*
 * Singleton that owns at most one banner AdView. showBanner always removes any current banner
 * first, then adds a new AdView to the activity's content frame at the requested gravity.
 * hideBanner detaches the view and clears the banner's entry in AdManager's on-screen map.
 * hasBanner asks AdCtrlManager, with an empty page, whether a banner adapter is ready and allowed.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdType;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCtrlManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.view.AdView;

/**
 * Holds the banner AdView and puts it into the activity's content frame.
 */
public class BannerManager {
	private static final BannerManager INSTANCE = new BannerManager();
	private AdView adView;

	public static BannerManager getInstance() {
		return INSTANCE;
	}

	public boolean hasBanner() {
		return AdCtrlManager.getInstance().getAdAdapter("banner", "") != null;
	}

	/** The AdView fetches, shows and refreshes the banner once attached. */
	public void showBanner(Activity activity, int gravity) {
		hideBanner();
		adView = new AdView(activity);
		adView.setBannerGravity(gravity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Gravity 0 selects bottom centre; any other value is used as given, for example
		// Gravity.TOP places the banner at the top.
		content.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, gravity == 0 ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : gravity));
	}

	public void hideBanner() {
		// The checks let hideBanner be called when no banner exists or the view is already
		// detached.
		if (adView != null && adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
		adView = null;
		AdManager.getInstance().onShowMap.remove(AdType.TYPE_BANNER_HASH);
	}
}
