// Stand-in for the Facebook Audience Network SDK's build info: the version the project checks.
package com.facebook.ads;

public class BuildConfig {
    public static final String VERSION_NAME = "5.5.0";
}
