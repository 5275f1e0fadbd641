// Stand-in for the ironSource ad SDK: interstitial and rewarded video by placement name.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IronSource {
	private static final Handler H = new Handler(Looper.getMainLooper());

	public interface Listener {
		void onAdReady(String placement);
		void onAdLoadFailed(String placement, String error);
		void onAdOpened(String placement);
		void onAdRewarded(String placement);
		void onAdClosed(String placement);
	}

	public static void loadAd(final String placement, final Listener l) {
		H.post(() -> { if (TextUtils.isEmpty(placement)) l.onAdLoadFailed(placement, "no placement"); else l.onAdReady(placement); });
	}

	public static void showAd(final String placement, final boolean rewarded, final Listener l) {
		H.post(() -> {
			l.onAdOpened(placement);
			if (rewarded) l.onAdRewarded(placement);
			l.onAdClosed(placement);
		});
	}
}
