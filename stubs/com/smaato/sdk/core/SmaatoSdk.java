// Stand-in for the Smaato ad SDK: init with the publisher id, its version and the COPPA flag.
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
    /**
     * Does nothing here; Smaato's init starts its SDK.
     */
    public static void init(Application app, String publisherId) {
    }

    public static String getVersion() {
        return "21.0.0";
    }

    public static void setCoppa(boolean coppa) {
    }
}
