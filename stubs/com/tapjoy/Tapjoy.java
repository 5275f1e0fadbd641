// Stand-in for the Tapjoy SDK: its version, and placement content (offer wall video, video,
// interstitial) that answers as PlaceholderAd says.
package com.tapjoy;

import android.content.Context;

import com.standin.ads.PlaceholderAd;

/**
 * Tapjoy's own class is static; its content comes from TJPlacement objects.
 */
public class Tapjoy extends PlaceholderAd {
    public static String getVersion() {
        return "12.2.1";
    }

    public Tapjoy(Context context, String placement, Listener listener) {
        super(context, placement, listener);
    }
}
