// Stand-in for the Adjust attribution SDK: a tracked event is logged under the tag "Adjust". With no
// attribution server it never gets a device id: getAdid() stays null.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event.eventToken);
    }

    public static String getAdid() {
        return null;
    }
}
