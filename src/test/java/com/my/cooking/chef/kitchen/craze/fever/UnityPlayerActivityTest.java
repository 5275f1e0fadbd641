/*
 * Starts UnityPlayerActivity under Robolectric and checks the start-up chain: the manifest's
 * BaseApplication ran, the settings were read, BaseAgent has the activity, and a first start shows
 * the age policy dialog.
 */
package com.my.cooking.chef.kitchen.craze.fever;

import android.app.AlertDialog;

import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void startsThroughSdkLauncherAndSdkAgent() {
        // Clears dialogs left by earlier tests so the latest one belongs to this start.
        ShadowAlertDialog.reset();
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Runs the callback BaseAgent.onCreate posted to the main thread.
        shadowOf(getMainLooper()).idle();
        // Robolectric creates the manifest's application class before the activity, so
        // BaseApplication.onCreate has already run.
        assertTrue(AppStart.mApp instanceof BaseApplication);
        assertTrue(AppStart.settings.has("app"));
        // The activity passed itself to BaseAgent.onCreate.
        assertSame(activity, BaseAgent.currentActivity);
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        // SDKLauncher and SDKAgent ran: the first start shows the age policy dialog.
        assertTrue(policy.isShowing());
        // The README's start command runs this test; it says what started.
        System.out.println("Started " + activity.getClass().getName() + " in " + AppStart.mApp.getClass().getName()
                + "; SDKLauncher and SDKAgent ran; first start shows the age policy dialog");
    }
}
