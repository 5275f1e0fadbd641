/*
 * Answers the consent question from the stored policy choice, giving agreement when nothing is
 * stored yet.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.utils;

import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

public class GDPR {

    /**
     * True once the user has disagreed in the policy dialog, which stores "gdpr_disagree".
     */
    public static boolean disagreePolicy() {
        return AppStart.cache.getBoolean("gdpr_disagree", false);
    }
}
