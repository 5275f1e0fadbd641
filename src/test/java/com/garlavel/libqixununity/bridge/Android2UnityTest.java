/*
 * Checks that bridge callbacks are logged under the "Unity" tag, prefixed with the object name
 * last set on the activity. The name is read each time a callback is sent, so renaming it
 * redirects later callbacks.
 */
package com.garlavel.libqixununity.bridge;

import android.app.AlertDialog;

import com.garlavel.libqixununity.AdsManager;
import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Android2UnityTest {

    /**
     * Idles the main looper and returns every "Unity" message so far; the log is not cleared, so
     * later calls still include earlier messages.
     */
    private static List<String> unity() {
        shadowOf(getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void callbacksReachTheNamedObject() {
        // Resets the recorded dialogs so the latest one belongs to this start.
        ShadowAlertDialog.reset();
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        activity.SetU3DGameObjectName("GameManager");
        // Confirms the dialog the first start shows; the AdsLoaded check that follows depends on
        // this click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The message list is the assertion text, so a failure shows what was logged.
        assertTrue(unity().toString(), unity().stream().anyMatch(m -> m.startsWith("GameManager.AdsLoaded(")));

        // Unity may rename its object; later callbacks go to the new name.
        activity.SetU3DGameObjectName("AdsReceiver");
        AdsManager.instance().showInterstitial("main");
        assertTrue(unity().toString(), unity().contains("AdsReceiver.AdsExpanded(interstitial)"));
        // Because unity() keeps old messages, the check is for the old name with this particular
        // callback, not for any message under it.
        assertFalse(unity().contains("GameManager.AdsExpanded(interstitial)"));
    }
}
