/*
 * Probes for a class by name, which also runs its static initializer; any Throwable, including
 * linkage errors, counts as absent.
 */
package com.common.utils;

public class MiscUtils {

    /** True when the class can be found on the class path. */
    public static boolean checkClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
