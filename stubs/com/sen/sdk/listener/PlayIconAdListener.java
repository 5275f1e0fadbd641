// Stand-in for the SEN ad SDK: the play-icon listener.
package com.sen.sdk.listener;

import com.sen.sdk.model.SENError;

public interface PlayIconAdListener {
    void onPlayIconAdDisplayed(String placementId);
    void onPlayIconAdHided(String placementId);
    void onPlayIconAdAvailabilityChanged(String placementId, boolean available, SENError e);
    void onPlayIconAdClicked(String placementId, String assetId);
    void onPlayIconAdDisplayFailed(String placementId, SENError e);
}
