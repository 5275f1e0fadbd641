/*
 * Describes an ad slot size in density-independent units and converts it to pixels for the current
 * screen. SMART_BANNER uses the markers -1 for width and -2 for height. A width of -1 is returned
 * unchanged, and a height of -2 switches to an adaptive height based on the screen's shorter side.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.content.Context;
import android.util.DisplayMetrics;

import com.common.utils.DeviceUtils;

/**
 * Ad size
 */
@SuppressWarnings("unused")
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    /**
     * -1 and -2 are markers, not sizes; the pixel getters treat them specially.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(320, 250);
    private final int width;
    private final int height;

    private AdSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Uses the shorter screen side in dp: below 468 gives 50, 468 to 727 gives 60, 728 and up
     * gives 90, then scales by density. Example: 1080x1920 pixels at density 3 is 360 dp, so 50
     * dp, returning 150 pixels.
     */
    private static int getAdaptiveHeight(final Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int adWidth = (int) ((metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels) / metrics.density);

        int adHeight = 50;
        if (adWidth >= 320 && adWidth < 468) {
            adHeight = 50;
        } else if (adWidth >= 468 && adWidth < 728) {
            adHeight = 60;
        } else if (adWidth >= 728) {
            adHeight = 90;
        }
        return (int) (adHeight * metrics.density);
    }

    public static int getOrientation(final Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Example: MEDIUM_RECTANGLE's 250 at density 2 gives 500 pixels; the cast drops any fraction.
     */
    public int getHeightInPixels(final Context context) {
        if (height != -2) {
            return (int) (height * DeviceUtils.getDensity(context));
        } else {
            return getAdaptiveHeight(context);
        }
    }

    /**
     * -1 is returned unscaled; as a layout width it equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public int getWidthInPixels(final Context context) {
        if (width != -1) {
            return (int) (width * DeviceUtils.getDensity(context));
        } else {
            return -1;
        }
    }
}
