// Common part of the ad network stand-ins (AdMob, Audience Network, InMobi, AdColony, FineBoost,
// AppLovin, Chartboost, ironSource, Tapjoy, Unity Ads, Vungle): one ad per placement id. A load
// answers on the main looper: filled when the id is non-empty, else failed; show reports opened,
// rewarded (when asked), closed; the view is a placeholder "Ad" whose click is reported.
package com.standin.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class PlaceholderAd {
    public interface Listener {
        void onLoaded();
        void onFailed(String msg);
        void onOpened();
        void onRewarded();
        void onClosed();
        void onClicked();
    }

    private final Context context;
    private final String placementId;
    private final Listener listener;
    private TextView view;

    public PlaceholderAd(Context context, String placementId, Listener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) listener.onFailed("no fill: empty placement id");
            else listener.onLoaded();
        });
    }

    public void show(boolean rewarded) {
        // Unlike the real networks, nothing is displayed, and these calls run at once on the
        // caller's stack, where load posts its answer.
        listener.onOpened();
        if (rewarded) listener.onRewarded();
        listener.onClosed();
    }

    public View getView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("Ad");
            view.setOnClickListener(v -> listener.onClicked());
        }
        return view;
    }
}
