// Stand-in for the Mintegral ad SDK's entry point: init with the app id and key.
package com.mintegral.msdk.out;

import android.content.Context;

public class MIntegralSDKFactory {
    // allowDeviceData grants the authorities for device fields.
    public static void init(Context context, String appId, String appKey, boolean allowDeviceData) {
        com.mintegral.msdk.base.controller.a.d().init(context, appId, appKey);
        com.mintegral.msdk.base.controller.authoritycontroller.a.a(allowDeviceData);
    }
}
