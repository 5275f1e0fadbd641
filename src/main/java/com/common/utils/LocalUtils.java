/*
 * One shared Random for index picks; n must be positive or nextInt throws.
 */
package com.common.utils;

import java.util.Random;

public class LocalUtils {

    private static final Random RANDOM = new Random();

    /** A random index 0 .. n-1. */
    public static int getRandomNumber(int n) {
        return RANDOM.nextInt(n);
    }
}
