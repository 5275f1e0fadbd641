/*
 * Null-tolerant membership checks for android.util.SparseArray: a null or empty array reports no
 * key and no value.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.util;

import android.util.SparseArray;

public class SparseArrayUtils {
    public static boolean containsKey(SparseArray sparseArray, int key) {
        if (isEmpty(sparseArray)) {
            return false;
        }
        // indexOfKey returns a negative index when the key is absent.
        return sparseArray.indexOfKey(key) > -1;
    }


    public static boolean containsValue(SparseArray sparseArray, Object obj) {
        if (isEmpty(sparseArray)) {
            return false;
        }
        // indexOfValue matches by reference, not by equals.
        return sparseArray.indexOfValue(obj) > -1;
    }

    public static boolean isEmpty(SparseArray sparseArray) {
        if (sparseArray == null || sparseArray.size() == 0) {
            return true;
        }
        return false;
    }
}
