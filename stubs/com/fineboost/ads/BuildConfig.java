// Stand-in for the FineBoost ads SDK's build info: the version the project checks.
package com.fineboost.ads;

public class BuildConfig {
    public static final String VERSION_NAME = "1.0.4";
}
