// Stand-in for the Mintegral ad SDK: rewarded video / interstitial loads by unit id, and the
// activity that plays one, reporting as PlaceholderAd.Listener. It hosts the JS bridge k: the page's
// setup JSON is k.a() (logged under "Mintegral"), the host's orientation goes to k.b, and the close
// goes to k.a("click"), which closes the container and finishes.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.video.js.b.k;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.standin.ads.PlaceholderAd.Listener;

import java.util.HashMap;

public class MintegralVideo extends Activity {
    private static final Handler H = new Handler(Looper.getMainLooper());
    private static final HashMap<String, CampaignEx> CAMPAIGNS = new HashMap<>();
    private static final HashMap<String, Listener> LISTENERS = new HashMap<>();

    public static void load(final String unitId, final Listener l) {
        H.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                l.onFailed("EXCEPTION_UNIT_ID_EMPTY");
                return;
            }
            CAMPAIGNS.put(unitId, new CampaignEx(String.valueOf(System.currentTimeMillis()), unitId));
            l.onLoaded();
        });
    }

    /** rewardId names the reward of a rewarded video (null for an interstitial); kept in the intent and logged. */
    public static void show(Activity from, String unitId, String rewardId, boolean rewarded, Listener l) {
        LISTENERS.put(unitId, l);
        Log.i("Mintegral", "show " + unitId + " reward id " + rewardId);
        from.startActivity(new Intent(from, MintegralVideo.class).putExtra("unit", unitId).putExtra("reward", rewarded)
                .putExtra("reward_id", rewardId)
                .putExtra("orientation", from.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait"));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        final String unit = getIntent().getStringExtra("unit");
        final Listener l = LISTENERS.get(unit);
        MintegralContainerView view = new MintegralContainerView(this, CAMPAIGNS.get(unit), l::onClosed);
        setContentView(view);
        final k bridge = new k(this, view);
        Log.i("Mintegral", bridge.a());
        bridge.b(getIntent().getStringExtra("orientation"));
        l.onOpened();
        H.post(() -> {
            if (getIntent().getBooleanExtra("reward", false)) l.onRewarded();
            bridge.a("click");
        });
    }
}
