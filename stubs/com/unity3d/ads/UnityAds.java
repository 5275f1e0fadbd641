// Stand-in for the Unity Ads SDK: interstitial and rewarded placements.
package com.unity3d.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UnityAds {
	private static final Handler H = new Handler(Looper.getMainLooper());

	public interface Listener {
		void onUnityAdsReady(String placementId);
		void onUnityAdsError(String placementId, String message);
		void onUnityAdsStart(String placementId);
		// completed is true when a rewarded placement was watched to the end.
		void onUnityAdsFinish(String placementId, boolean completed);
	}

	public static void load(final String placementId, final Listener l) {
		H.post(() -> { if (TextUtils.isEmpty(placementId)) l.onUnityAdsError(placementId, "NOT_READY"); else l.onUnityAdsReady(placementId); });
	}

	public static void show(final String placementId, final boolean rewarded, final Listener l) {
		H.post(() -> {
			l.onUnityAdsStart(placementId);
			l.onUnityAdsFinish(placementId, rewarded);
		});
	}
}
