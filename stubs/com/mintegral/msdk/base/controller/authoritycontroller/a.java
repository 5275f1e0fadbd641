// Stand-in for the Mintegral SDK's authority controller: whether the player allowed device data.
package com.mintegral.msdk.base.controller.authoritycontroller;

public class a {
    private static boolean granted;

    public static void a() {}

    // Grants or withdraws every authority at once.
    public static void a(boolean allow) {
        granted = allow;
    }

    public static boolean a(String authorityKey) {
        return granted;
    }
}
