// Stand-in for the Mintegral SDK's screen helper: width and height in pixels and the density.
package com.mintegral.msdk.base.utils;

import android.content.Context;

public class m {
    public static int i(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int h(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    public static float c(Context c) {
        return c.getResources().getDisplayMetrics().density;
    }
}
