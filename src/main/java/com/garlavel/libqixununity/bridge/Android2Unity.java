/*
 * Singleton that forwards calls to a Unity GameObject through UnityPlayer.UnitySendMessage. The
 * object's name must be set first; until then every call is logged and dropped.
 */
package com.garlavel.libqixununity.bridge;

import com.common.utils.DLog;
import com.unity3d.player.UnityPlayer;

/**
 * Sends messages to the Unity GameObject whose name Unity set through SetU3DGameObjectName.
 */
public class Android2Unity {

    private static Android2Unity mSigleInstance = null;
    private String mU3DObjectName;

    private Android2Unity() {
    }

    public static Android2Unity instance() {
        if (mSigleInstance == null) {
            synchronized (Android2Unity.class) {
                if (mSigleInstance == null) {
                    mSigleInstance = new Android2Unity();
                }
            }
        }
        return mSigleInstance;
    }

    /**
     * Each call replaces the target, so all later messages go to the new name.
     */
    public void setmU3DObjectName(String name) {
        mU3DObjectName = name;
    }

    /** Ad callbacks call the Unity method named by the event, with the ad type as message. */
    public void callUnity3DAdsCallbak(String type, String event) {
        // The arguments swap places: the event names the Unity method and the type becomes its
        // string argument, so type video with event onClose sends onClose("video").
        callUnity3D(event, type);
    }

    public void callUnity3D(String method) {
        // Methods that take no argument are sent the empty string.
        callUnity3D(method, "");
    }

    public void callUnity3D(String method, String param) {
        if (mU3DObjectName == null) {
            // Unity has not named its object yet, so nothing can receive the message.
            DLog.e("Android2Unity: no Unity object name, dropped " + method + "(" + param + ")");
            return;
        }
        UnityPlayer.UnitySendMessage(mU3DObjectName, method, param);
    }
}
