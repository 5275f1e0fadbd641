// Stand-in for the Mintegral ad SDK: rewarded video / interstitial loads by unit id, and the
// activity that plays one. It hosts the JS bridge k: the page's setup JSON is k.a(), the host's
// orientation goes to k.b, and the close goes to k.a("click"), which closes the container and finishes.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.video.js.b.k;
import com.mintegral.msdk.video.module.MintegralContainerView;

import java.util.HashMap;

public class MintegralVideo extends Activity {
	private static final Handler H = new Handler(Looper.getMainLooper());
	private static final HashMap<String, CampaignEx> CAMPAIGNS = new HashMap<>();
	private static final HashMap<String, Listener> LISTENERS = new HashMap<>();
	/** What k.a() gave the page to set it up. */
	public String setupJson;

	public interface Listener {
		void onLoadSuccess(String unitId);
		void onLoadFail(String unitId, String error);
		void onAdShow(String unitId);
		void onReward(String unitId);
		void onAdClose(String unitId);
	}

	public static void load(final String unitId, final Listener l) {
		H.post(() -> {
			if (TextUtils.isEmpty(unitId)) {
				l.onLoadFail(unitId, "EXCEPTION_UNIT_ID_EMPTY");
				return;
			}
			CAMPAIGNS.put(unitId, new CampaignEx(String.valueOf(System.currentTimeMillis()), unitId));
			l.onLoadSuccess(unitId);
		});
	}

	public static void show(Activity from, String unitId, boolean rewarded, Listener l) {
		LISTENERS.put(unitId, l);
		from.startActivity(new Intent(from, MintegralVideo.class).putExtra("unit", unitId).putExtra("reward", rewarded)
				.putExtra("orientation", from.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait"));
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		final String unit = getIntent().getStringExtra("unit");
		final Listener l = LISTENERS.get(unit);
		MintegralContainerView view = new MintegralContainerView(this, CAMPAIGNS.get(unit), () -> l.onAdClose(unit));
		setContentView(view);
		final k bridge = new k(this, view);
		setupJson = bridge.a();
		bridge.b(getIntent().getStringExtra("orientation"));
		l.onAdShow(unit);
		H.post(() -> {
			if (getIntent().getBooleanExtra("reward", false)) l.onReward(unit);
			bridge.a("click");
		});
	}
}
