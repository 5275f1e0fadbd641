// Stand-in for the ironSource SDK's utility class: only its version.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "6.8.4";
    }
}
