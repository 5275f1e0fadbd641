// Stand-in for the AppLovin ad SDK: its version, and interstitial / rewarded ads by zone id.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppLovinSdk {
	public static final String VERSION = "9.6.2";
	private static final Handler H = new Handler(Looper.getMainLooper());

	public interface AdListener {
		void adReceived(String zone);
		void failedToReceiveAd(String zone, int errorCode);
		void adDisplayed(String zone);
		void userRewardVerified(String zone);
		void adHidden(String zone);
	}

	// Fills when the zone id is non-empty; error code 204 (no fill) otherwise.
	public static void loadAd(final String zone, final AdListener l) {
		H.post(() -> { if (TextUtils.isEmpty(zone)) l.failedToReceiveAd(zone, 204); else l.adReceived(zone); });
	}

	public static void showAd(final String zone, final boolean rewarded, final AdListener l) {
		H.post(() -> {
			l.adDisplayed(zone);
			if (rewarded) l.userRewardVerified(zone);
			l.adHidden(zone);
		});
	}
}
