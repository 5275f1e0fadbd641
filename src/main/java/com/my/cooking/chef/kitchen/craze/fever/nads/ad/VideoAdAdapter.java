/*
 * Video adapter; show records the page, and needRewarded starts true.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

public abstract class VideoAdAdapter extends AdAdapter {
	
	public boolean needRewarded = true;
	
	public void show(String page){
		adData.page = page;
	}
}
