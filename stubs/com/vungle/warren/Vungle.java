// Stand-in for the Vungle ad SDK: interstitial, rewarded and native ads by placement id; a native ad
// is a plain placeholder view.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class Vungle {
	private static final Handler H = new Handler(Looper.getMainLooper());

	public interface AdListener {
		void onAdLoad(String placementId);
		void onError(String placementId, String error);
		void onAdStart(String placementId);
		void onAdRewarded(String placementId);
		void onAdEnd(String placementId);
	}

	public static void loadAd(final String placementId, final AdListener l) {
		H.post(() -> { if (TextUtils.isEmpty(placementId)) l.onError(placementId, "invalid placement"); else l.onAdLoad(placementId); });
	}

	public static void playAd(final String placementId, final boolean rewarded, final AdListener l) {
		H.post(() -> {
			l.onAdStart(placementId);
			if (rewarded) l.onAdRewarded(placementId);
			l.onAdEnd(placementId);
		});
	}

	public static View getNativeAd(Context context, String placementId) {
		TextView v = new TextView(context);
		v.setText("Ad");
		return v;
	}
}
