// Stand-in for the SEN ad SDK: init, rewarded video and play icon by placement id. Answers come
// through the main looper; an empty placement gets error 509 (no ad); a shown icon is a TextView "Ad".
// init logs the GDPR flag it was given under "SEN".
package com.sen.sdk.sen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sen.sdk.listener.ConfigInitializerListener;
import com.sen.sdk.listener.PlayIconAdListener;
import com.sen.sdk.listener.RewardedAdListener;
import com.sen.sdk.model.SENError;

import java.util.HashSet;

/**
 * No ad is fetched or played here: any non-empty placement id fills, and showRewardedAd reports
 * opened, started, ended, rewarded and closed one after another in a single main-looper post. It
 * passes the placement id as the reward id, with an empty reward name and value. The SEN SDK
 * instead plays a video ad between the start and end reports.
 */
public class SEN {
    private static final Handler H = new Handler(Looper.getMainLooper());
    private static final HashSet<String> videos = new HashSet<>();
    private static final HashSet<String> icons = new HashSet<>();
    private static ConfigInitializerListener configListener;
    private static RewardedAdListener videoListener;
    private static PlayIconAdListener iconListener;
    private static boolean gdpr;

    public static void setGDPR(boolean on) {
        gdpr = on;
    }

    public static void init(Context context, final String appKey) {
        Log.i("SEN", "init gdpr " + gdpr);
        H.post(() -> {
            if (configListener == null) return;
            if (TextUtils.isEmpty(appKey)) configListener.onInitFailed("empty app key");
            else configListener.onInitSuccess(gdpr);
        });
    }

    public static void setConfigInitializerListener(ConfigInitializerListener l) {
        configListener = l;
    }

    public static void setRewardedAdListener(RewardedAdListener l) {
        videoListener = l;
    }

    public static void setPlayIconOfferListener(PlayIconAdListener l) {
        iconListener = l;
    }

    private static SENError noAd() {
        return new SENError(509, "no ad available");
    }

    public static void prepareRewardedAd(final String placementId) {
        H.post(() -> {
            boolean fill = !TextUtils.isEmpty(placementId);
            if (fill) videos.add(placementId);
            videoListener.onRewardedAdAvailabilityChanged(placementId, fill, fill ? null : noAd());
        });
    }

    public static boolean isRewardedAdAvailable(String placementId) {
        return videos.contains(placementId);
    }

    public static void showRewardedAd(final String placementId) {
        final boolean ok = videos.remove(placementId);
        H.post(() -> {
            if (!ok) {
                videoListener.onRewardedAdShowFailed(placementId, noAd());
                return;
            }
            videoListener.onRewardedAdOpened(placementId);
            videoListener.onRewardedAdStarted(placementId);
            videoListener.onRewardedAdEnded(placementId);
            videoListener.onRewardedAdRewarded(placementId, placementId, "", "");
            videoListener.onRewardedAdClosed(placementId);
        });
    }

    public static void preparePlayIconAd(final String placementId) {
        H.post(() -> {
            boolean fill = !TextUtils.isEmpty(placementId);
            if (fill) icons.add(placementId);
            iconListener.onPlayIconAdAvailabilityChanged(placementId, fill, fill ? null : noAd());
        });
    }

    public static boolean isPlayIconAdAvailable(String placementId) {
        return icons.contains(placementId);
    }

    /** Puts the icon at x, y with the given size into the frame. */
    public static void showPlayIconAd(Activity activity, final String placementId, FrameLayout frame, int x, int y,
                                      int width, int height, int translateX, int translateY, int alpha) {
        if (!icons.remove(placementId)) {
            H.post(() -> iconListener.onPlayIconAdDisplayFailed(placementId, noAd()));
            return;
        }
        TextView icon = new TextView(activity);
        icon.setText("Ad");
        icon.setTag(placementId);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = x;
        lp.topMargin = y;
        frame.addView(icon, lp);
        H.post(() -> iconListener.onPlayIconAdDisplayed(placementId));
    }

    public static void hidePlayIconAd(final String placementId, Activity activity, FrameLayout frame) {
        View icon = frame.findViewWithTag(placementId);
        if (icon != null) {
            frame.removeView(icon);
            H.post(() -> iconListener.onPlayIconAdHided(placementId));
        }
    }
}
