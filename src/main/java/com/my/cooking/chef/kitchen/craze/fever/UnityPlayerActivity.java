/*
 * Extends the Unity player activity so that, after the Unity superclass handles each lifecycle
 * step, the same step is passed to SDKLauncher. Ad loading is started once, in onCreate. onDestroy
 * and onActivityResult add nothing beyond the superclass. SetU3DGameObjectName passes the given
 * name to the Android2Unity instance.
 */
package com.my.cooking.chef.kitchen.craze.fever;

import android.content.Intent;
import android.os.Bundle;

import com.garlavel.libqixununity.SDKLauncher;
import com.garlavel.libqixununity.bridge.Android2Unity;

/**
 * unity 集成入口Activity
 */
public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*生命周期*/
        SDKLauncher.onCreate(this);

        // Runs after SDKLauncher.onCreate, so the launcher has received this Activity before ads
        // start loading.
        SDKAgent.onLoadAds(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        /*生命周期*/
        SDKLauncher.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        /*生命周期*/
        SDKLauncher.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        /*生命周期*/
        SDKLauncher.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        /*生命周期*/
        SDKLauncher.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /*
     *
     *
     *  方法名：SetU3DGameObjectName
     *  功能描述：接收来自Unity3d MonoBehaviour单例对象的名字，需单独设置或者可放在其他API中调用
     *
     *
     * */
    public void SetU3DGameObjectName(String name) {
        Android2Unity.instance().setmU3DObjectName(name);
    }
}
