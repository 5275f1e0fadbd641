/*
 * Forwards the host Activity's lifecycle to SDKAgent using the Activity that onCreate stores.
 * onCreate also initialises AdsManager before SDKAgent.onCreate, so it must run before any other
 * method here.
 */
package com.garlavel.libqixununity;

import android.app.Activity;

import com.my.cooking.chef.kitchen.craze.fever.SDKAgent;

public class SDKLauncher {

    private static Activity mActivity;

    public static void onCreate(Activity activity)
    {
        mActivity = activity;
        // Registering the ad listener first means it is already in place when SDKAgent.onCreate
        // runs.
        AdsManager.instance().init(mActivity);
        SDKAgent.onCreate(mActivity);
    }

    public static void onResume()
    {
        SDKAgent.onResume(mActivity);
    }

    public static void onPause()
    {
        SDKAgent.onPause(mActivity);
    }

    public static void onStart() {
        SDKAgent.onStart(mActivity);
    }

    public static void onStop(){
        SDKAgent.onStop(mActivity);
    }

    public static void onDestroy() {
        SDKAgent.onDestroy(mActivity);
    }

    public static void setDebug(boolean isDebug) {
        SDKAgent.setDebug(isDebug);
    }
}
