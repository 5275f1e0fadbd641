/*
 * Adapter kind whose subclasses supply the View that shows the banner.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.view.View;

public abstract class BannerAdAdapter extends AdAdapter {
	
	public abstract View getBannerView();

}
