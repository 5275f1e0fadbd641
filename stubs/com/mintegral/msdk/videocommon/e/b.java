// Stand-in for the Mintegral SDK's unit settings store: no settings are fetched, so there is no store.
package com.mintegral.msdk.videocommon.e;

public class b {
    public static b a() {
        return null;
    }

    public static c a(String appId, String unitId) {
        return null;
    }
}
