// Stand-in for the Chartboost ad SDK: its version, and interstitial / rewarded video by location.
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Chartboost {
	private static final Handler H = new Handler(Looper.getMainLooper());

	public interface Delegate {
		void didCache(String location);
		void didFailToLoad(String location, String error);
		void didDisplay(String location);
		void didCompleteRewardedVideo(String location);
		void didDismiss(String location);
	}

	public static String getSDKVersion() {
		return "7.3.1";
	}

	public static void cache(final String location, final Delegate d) {
		H.post(() -> { if (TextUtils.isEmpty(location)) d.didFailToLoad(location, "NO_AD_FOUND"); else d.didCache(location); });
	}

	public static void show(final String location, final boolean rewarded, final Delegate d) {
		H.post(() -> {
			d.didDisplay(location);
			if (rewarded) d.didCompleteRewardedVideo(location);
			d.didDismiss(location);
		});
	}
}
