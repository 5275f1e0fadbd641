/*
 * Checks that AppStart.isDelay and ConditionUtils read their rules from the "app" object of
 * AppStart.settings on every call, so edits to that JSON take effect on the next call. The
 * ad-control rules allow pages per type and test a condition on Constant.gameLevel. A named check
 * rule goes through checkCtrl, and the test expects conditionResult to match the most recent
 * checkCtrl.
 */
package com.my.cooking.chef.kitchen.craze.fever.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConditionUtilsTest {

    @Test
    public void rulesComeFromTheSettingsReadAtStart() throws Exception {
        JSONObject app = AppStart.settings.getJSONObject("app");
        assertFalse(AppStart.getInstance().isDelay());
        app.put("delay", 60);
        assertTrue(AppStart.getInstance().isDelay());

        // With no "ctrl" object, every ad type is refused.
        assertFalse(ConditionUtils.adCtrl("interstitial", "switchin", null));
        app.put("ctrl", new JSONObject("{\"interstitial\": {\"pages\": [\"switchin\"], \"condition\": \"level<3\"},"
                + " \"push\": {}}"));
        Constant.gameLevel = 1;
        assertTrue(ConditionUtils.adCtrl("interstitial", "switchin", null));
        assertFalse(ConditionUtils.adCtrl("interstitial", "home", null));
        // An empty rule allows the type on any page, including a null one.
        assertTrue(ConditionUtils.adCtrl("push", null, null));
        // A type missing from "ctrl" is refused.
        assertFalse(ConditionUtils.adCtrl("offer", "main", null));
        Constant.gameLevel = 3;
        // "level<3" fails once the level reaches 3.
        assertFalse(ConditionUtils.adCtrl("interstitial", "switchin", null));

        String own = AppStart.mApp.getPackageName();
        // '&' joins conditions; the test's own package counts as installed.
        app.put("check", new JSONObject().put("check_ctrl", "level>=3 & installed=" + own));
        assertTrue(ConditionUtils.checkCtrl("check_ctrl"));
        assertTrue(ConditionUtils.conditionResult());
        assertFalse(ConditionUtils.checkCtrl("other"));
        assertFalse(ConditionUtils.conditionResult());

        assertTrue(ConditionUtils.app(null, null, null, null));
        assertTrue(ConditionUtils.app("installed!=no.such.app", null, null, null));
        // One failing part makes the whole condition false: the own package is installed, so
        // "installed!=" fails.
        assertFalse(ConditionUtils.app("level>=3&installed!=" + own, null, null, null));
        // An unknown key makes the condition false.
        assertFalse(ConditionUtils.app("unknown=1", null, null, null));
        // The level is static, so it is reset for other tests.
        Constant.gameLevel = 0;
    }
}
