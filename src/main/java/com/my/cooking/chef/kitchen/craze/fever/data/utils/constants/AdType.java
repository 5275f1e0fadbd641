/*
 * Ad format codes held as decimal strings: "0" means unknown, and "1" through "10" name the
 * formats, from icon and banner through video, offers, push, self native and gift.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.utils.constants;

public class AdType {
    public static final String UNKNOW = "0";
    public static final String ICON = "1";
    public static final String BANNER = "2";
    public static final String INTERSTITIAL = "3";
    public static final String NATIVE = "4";
    public static final String VIDEO = "5";
    public static final String TASK_OFFER = "6";
    public static final String TASK_MORE = "7";
    public static final String PUSH = "8";
    public static final String SELFNATIVE = "9";
    public static final String GIFT = "10";
}
