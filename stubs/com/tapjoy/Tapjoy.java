// Stand-in for the Tapjoy SDK: its version and placement content (offer wall, video, interstitial).
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Tapjoy {
	private static final Handler H = new Handler(Looper.getMainLooper());

	public interface PlacementListener {
		void onRequestSuccess(String placement);
		void onRequestFailure(String placement, String error);
		void onContentShow(String placement);
		void onVideoComplete(String placement);
		void onContentDismiss(String placement);
	}

	public static String getVersion() {
		return "12.2.1";
	}

	public static void requestContent(final String placement, final PlacementListener l) {
		H.post(() -> { if (TextUtils.isEmpty(placement)) l.onRequestFailure(placement, "no placement"); else l.onRequestSuccess(placement); });
	}

	public static void showContent(final String placement, final boolean video, final PlacementListener l) {
		H.post(() -> {
			l.onContentShow(placement);
			if (video) l.onVideoComplete(placement);
			l.onContentDismiss(placement);
		});
	}
}
