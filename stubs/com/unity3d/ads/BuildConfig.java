// Stand-in for the Unity Ads SDK's build constants: only its version name.
package com.unity3d.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "3.0.0";
}
