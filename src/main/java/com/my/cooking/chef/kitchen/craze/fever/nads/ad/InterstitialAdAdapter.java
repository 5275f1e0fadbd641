/*
 * Interstitial adapter base. show records the page on the loaded AdBase, so loadAd or setAdData
 * must have set adData first. The static setImageWidth sizes a layout's media image. On tablets it
 * also fits the root layout into a 480:800 frame inside 90% of the screen.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.DeviceUtils;
import com.my.cooking.chef.kitchen.craze.fever.R;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public abstract class InterstitialAdAdapter extends AdAdapter {
	
	public static void setImageWidth(ViewGroup viewGroup){
		View nativeAdMedia = viewGroup.findViewById(R.id.mycooking_nativeAdMedia);
		// Example on a 1000x1600 px tablet: the 900x1440 area has ratio 0.625, which is above 0.6,
		// so min = 1440/800 = 1.8 and the frame is 864x1440. Then 2.048 < 0.6 fails, so min =
		// 864/1024 and the image width is 864.
		if (DeviceUtils.isPad(AppStart.mApp)) {
			float maxWidth = AdSize.getWidthPixels() * 0.9f;
			float maxHeight = AdSize.getHeightPixels() * 0.9f;
			float min = 0;
			float frameWH = 0.6f;
			float lastScaleH = maxHeight;
			float lastScaleW = maxWidth;
			float scaleWH = lastScaleW / lastScaleH;
			
			if (frameWH < scaleWH) {
				min = lastScaleH / 800;
			} else {
				min = lastScaleW / 480;
			}
			lastScaleW = 480 * min;
			lastScaleH = 800 * min;
			scaleWH = lastScaleW / lastScaleH;
			float scaleImageWH = 2.048f;
			if (scaleImageWH < scaleWH) {
				min = lastScaleH / 500;
			} else {
				min = lastScaleW / 1024;
			}
			float imageWidth  = 1024 * min;
			 View rootLayout = viewGroup.findViewById(R.id.mycooking_rootLayout);
		      // Only a RelativeLayout root (centered) or a FrameLayout root is resized; a null
		      // root or any other type keeps its size.
		      if(rootLayout instanceof RelativeLayout){
		    	  RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams((int) lastScaleW,
									(int) lastScaleH);
			        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			        rootLayout.setLayoutParams(layoutParams);
		      }else if(rootLayout instanceof  FrameLayout){
		    	  FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) lastScaleW,
						(int) lastScaleH);
			    	rootLayout.setLayoutParams(layoutParams);
		      }
			if(nativeAdMedia instanceof  ImageView){
				((ImageView)nativeAdMedia).setMaxWidth((int)imageWidth);
			}
		} else {
			if(nativeAdMedia instanceof  ImageView){
				((ImageView)nativeAdMedia).setMaxWidth(AdSize.getWidthPixels());
			}
		}
	}
	
	public void show(String page){
		adData.page = page;
	}
}
