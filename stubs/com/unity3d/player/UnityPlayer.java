// Stand-in for the Unity engine's player: messages to Unity are logged under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Nothing reaches a Unity scene, unlike Unity's call.
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
