/*
 * Native adapter base that wraps the ad in one RelativeLayout sized to a 320x250 dp design box.
 * loadAd computes that size once for all native adapters and creates the layout once per adapter.
 * show binds content through the subclass's bindView and scales the box uniformly to fit the
 * target area. It then translates and rotates the box according to Constant.screenDirection, so it
 * needs adLayout to have been created by loadAd.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.common.utils.ViewUtils;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.Constant;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public abstract class NativeAdAdapter extends AdAdapter {
	
	public RelativeLayout adLayout;

	/**
	 * Static, so the first native load fixes the size for every native adapter; 0 and 0 mean it is
	 * not yet computed.
	 */
	protected static int designWidth = 0;
	protected static int designHeight = 0;
	
	@Override
	public void loadAd(AdBase adData) {
		// super.loadAd may ignore the call, yet the sizing and layout creation below still run.
		super.loadAd(adData);
		// Example: density 3.0 gives 960x750 px. If no WindowManager is found, the method returns
		// before creating adLayout.
		if (0 == designWidth && 0 == designHeight) {
			WindowManager wm = (WindowManager) AppStart.mApp.getSystemService(
					Context.WINDOW_SERVICE);
			if (wm == null) {
				return;
			}
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				display.getRealMetrics(metrics);
			} else {
				display.getMetrics(metrics);
			}

			designWidth = (int) (320 * metrics.density);
			designHeight = (int) (250 * metrics.density);
		}
		if (adLayout == null) {
			adLayout = new RelativeLayout(AppStart.mApp);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(designWidth, designHeight);
			adLayout.setLayoutParams(layoutParams);
			adLayout.setBackgroundColor(Constant.nativeBackgroundColor);
		}
	}
	
	public abstract void bindView(String page);

	// Scales the native layout to fit the given area (-1 = full screen / centered) and rotates it for the screen direction.
	public void show(int portraitViewWidthPx, int portraitViewHeightPx, int portraitViewMargLeftPx, int portraitViewMargUpPx, String page) {
		bindView(page);
		// Direction 0 keeps portrait axes; any other value swaps screen width and height when -1
		// asks for the full screen.
		if (Constant.screenDirection == 0) {
			portraitViewWidthPx = portraitViewWidthPx == -1 ? AdSize.getWidthPixels() : portraitViewWidthPx;
			portraitViewHeightPx = portraitViewHeightPx == -1 ? AdSize.getHeightPixels() : portraitViewHeightPx;
		} else {
			portraitViewWidthPx = portraitViewWidthPx == -1 ? AdSize.getHeightPixels() : portraitViewWidthPx;
			portraitViewHeightPx = portraitViewHeightPx == -1 ? AdSize.getWidthPixels() : portraitViewHeightPx;
		}
		
		 ViewGroup.LayoutParams rootlp = adLayout.getLayoutParams();
	        rootlp.width = designWidth;
	        rootlp.height = designHeight;
	        
	        float scaleWH = (designWidth * 1.0f) / (designHeight * 1.0f);
			float scaleVideoWH = (portraitViewWidthPx * 1.0f) / (portraitViewHeightPx * 1.0f);
			// Uniform scale that fits the whole box in the area. Example: a 960x750 box (ratio
			// 1.28) in 1080x1920 (ratio 0.5625): 1.28 < 0.5625 fails, so min = 1080/960 = 1.125,
			// giving 1080x843.75 and a translation term of (1080 - 960)/2 = 60.
			float min = scaleWH < scaleVideoWH ? (portraitViewHeightPx * 1.0f / designHeight) : (portraitViewWidthPx * 1.0f / designWidth);
			ViewUtils.setScaleX(adLayout, min);
			ViewUtils.setScaleY(adLayout, min);
			float videoScaleWidth = designWidth * min;
			float videoScaleHeight = designHeight * min;

			float videoMarginLeft = (portraitViewWidthPx - videoScaleWidth) / 2;
			float videoMarginTop = (portraitViewHeightPx - videoScaleHeight) / 2;
			
			float videoScaleTranslationX = (videoScaleWidth - designWidth) / 2;
			float videoScaleTranslationY = (videoScaleHeight - designHeight) / 2;
	        
		// Direction 5 rotates by -90 degrees, 0 only translates and 3 rotates by 90; any other
		// value leaves the scaled layout without translation or rotation set here.
		switch (Constant.screenDirection) {
		case 5:
			// Half the difference between design width and height, for example (960 - 750)/2 =
			// 105, offsets the edges moving when width and height trade places under rotation.
			float landScapeToPortraitDX = (designWidth - designHeight) / 2f;
			int portraitViewMargRightPx = portraitViewMargLeftPx == -1 ? (AdSize.getHeightPixels() - portraitViewWidthPx) / 2 : portraitViewMargLeftPx;
			portraitViewMargUpPx = portraitViewMargUpPx == -1 ? (AdSize.getWidthPixels() - portraitViewHeightPx) / 2  : (AdSize.getWidthPixels() - portraitViewHeightPx - portraitViewMargUpPx);
			
			ViewUtils.setTranslationX(adLayout, portraitViewMargUpPx + videoMarginTop + videoScaleTranslationY - landScapeToPortraitDX);
			ViewUtils.setTranslationY(adLayout, -(portraitViewMargRightPx + videoMarginLeft + videoScaleTranslationX + landScapeToPortraitDX));
			ViewUtils.setRotation(adLayout, -90f);
			break;
		case 0:
			portraitViewMargLeftPx = portraitViewMargLeftPx == -1 ? (AdSize.getWidthPixels() - portraitViewWidthPx) / 2  : portraitViewMargLeftPx;
			portraitViewMargUpPx = portraitViewMargUpPx == -1 ? (AdSize.getHeightPixels() - portraitViewHeightPx) / 2  : portraitViewMargUpPx;
			ViewUtils.setTranslationX(adLayout, portraitViewMargLeftPx + videoMarginLeft + videoScaleTranslationX);
			ViewUtils.setTranslationY(adLayout, -(portraitViewMargUpPx + videoMarginTop + videoScaleTranslationY));
			break;
		case 3:
			
			float portraitToLandScapeDX = (designWidth - designHeight) / 2f;
			// In direction 3, a given left margin becomes the gap on the far side of the screen
			// height, while the up margin is kept.
			portraitViewMargRightPx = portraitViewMargLeftPx == -1 ? (AdSize.getHeightPixels() - portraitViewWidthPx) / 2  : (AdSize.getHeightPixels() - portraitViewWidthPx - portraitViewMargLeftPx);
			portraitViewMargUpPx = portraitViewMargUpPx == -1 ? (AdSize.getWidthPixels() - portraitViewHeightPx) / 2 : portraitViewMargUpPx;
			
			ViewUtils.setTranslationX(adLayout, portraitViewMargUpPx + videoMarginTop + videoScaleTranslationY - portraitToLandScapeDX);
			ViewUtils.setTranslationY(adLayout, -(portraitViewMargRightPx + videoMarginLeft + videoScaleTranslationX + portraitToLandScapeDX));
			ViewUtils.setRotation(adLayout, 90);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Null until loadAd has created the layout.
	 */
	public View getNativeView() {
		return adLayout;
	}
}
