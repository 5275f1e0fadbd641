// Stand-in for the Smaato ad SDK: a loaded interstitial; showing reports opened, then closed.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final EventListener listener;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        // Shows nothing, unlike Smaato's full-screen ad; opened and closed are reported back to
        // back.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdOpened(this);
            listener.onAdClosed(this);
        });
    }
}
