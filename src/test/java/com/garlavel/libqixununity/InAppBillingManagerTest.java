/*
 * Drives InAppBillingManager through UnityPlayerActivity and reads its answers from the "Unity"
 * log tag. Nothing is paid until the billing stub grants an item. A granted non-consumable is
 * reported again by a query and restored when bought twice. A consumable is delivered on each
 * purchase and never restored.
 */
package com.garlavel.libqixununity;

import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.yifants.sdk.purchase.GoogleBillingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingManagerTest {

    /** The billing answers Unity got since the last call. */
    private static List<String> answers() {
        // Runs the main-looper messages first, so answers posted there are logged before they are
        // read.
        shadowOf(getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.contains(".HandleIAB")) {
                out.add(item.msg);
            }
        }
        // Clears the log so the next call returns only answers that come after this one.
        ShadowLog.clear();
        return out;
    }

    /**
     * Prefixes each answer with "GameManager.", the object name the test sets on the activity.
     */
    private static List<String> list(String... msgs) {
        List<String> out = new ArrayList<>();
        for (String m : msgs) {
            out.add("GameManager." + m);
        }
        return out;
    }

    @Test
    public void unpaidUntilTheTestGrants() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        activity.SetU3DGameObjectName("GameManager");
        InAppBillingManager iab = InAppBillingManager.instance();
        // Two products: coins_100 with type 1 and no_ads with type 0; the rest of the test treats
        // coins_100 as the consumable.
        iab.unitySetupBilling(activity, "[{\"sku\":\"coins_100\",\"type\":1},{\"sku\":\"no_ads\",\"type\":0}]");
        // Drops the answers produced by setup.
        answers();

        iab.purchaseInApp("coins_100");
        assertEquals(list("HandleIABNegative()"), answers());
        iab.queryPurchase();
        // Before any grant a query restores nothing.
        assertEquals(list(), answers());

        GoogleBillingUtil.grant("no_ads");
        iab.purchaseInApp("no_ads");
        assertEquals(list("HandleIABPositive(no_ads)"), answers());
        iab.queryPurchase();
        // The owned no_ads comes back from a query.
        assertEquals(list("HandleIABPositive(no_ads)"), answers());
        // Owned already (code 7): the bridge restores it instead.
        iab.purchaseInApp("no_ads");
        assertEquals(list("HandleIABPositive(no_ads)"), answers());

        // A consumable is consumed on delivery, so it is not restored and can be bought again.
        GoogleBillingUtil.grant("coins_100");
        iab.purchaseInApp("coins_100");
        assertEquals(list("HandleIABPositive(coins_100)"), answers());
        iab.purchaseInApp("coins_100");
        // A second purchase of the consumable is delivered again, not restored.
        assertEquals(list("HandleIABPositive(coins_100)"), answers());
        iab.queryPurchase();
        // Only the non-consumable is still owned.
        assertEquals(list("HandleIABPositive(no_ads)"), answers());
    }
}
