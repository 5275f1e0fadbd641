// Stand-in for the Mintegral SDK's app settings store: no settings are fetched, so there is no store.
package com.mintegral.msdk.b;

public class b {
    public static b a() {
        return null;
    }

    public static String c(String appId) {
        return null;
    }
}
