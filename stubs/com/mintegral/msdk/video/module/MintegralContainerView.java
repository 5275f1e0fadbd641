// Stand-in for the Mintegral SDK's video container view: a placeholder "Ad" view holding the campaign
// and its unit; its close is reported to the host.
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mintegral.msdk.base.entity.CampaignEx;

public class MintegralContainerView extends FrameLayout {
    private final CampaignEx campaign;
    private final Runnable onClose;

    public MintegralContainerView(Context context, CampaignEx campaign, Runnable onClose) {
        super(context);
        this.campaign = campaign;
        this.onClose = onClose;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        addView(ad);
    }

    public CampaignEx getCampaign() {
        return campaign;
    }

    public String getUnitID() {
        return campaign.unitId;
    }

    // The placeholder has no close button to show or hide.
    public void toggleCloseBtn(int state) {}

    public void triggerCloseBtn(String reason) {
        onClose.run();
    }
}
