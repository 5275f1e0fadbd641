/*
 * Play-icon adapter; show and hidePlayIconAd do nothing here unless a subclass overrides them.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.app.Activity;

public abstract class PlayIconAdapter extends AdAdapter {
	public  void show(Activity activity,int left ,int top,int width,int height,int deviw,int devih,int isPad,String page){
		
	}
	public void hidePlayIconAd(Activity activity){
		
	}
}
