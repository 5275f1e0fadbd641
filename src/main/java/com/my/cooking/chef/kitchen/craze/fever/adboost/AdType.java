/*
 * Holds string keys for ad formats, task types, ad sources and page names, which callers compare
 * by value.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

/**
 * Ad type
 */
public class AdType {

    /**
     * BANNER and INTERSTITIAL are also the placement ids that BannerAdView and ExitAd return.
     */
    public static final String INTERSTITIAL = "interstitial";
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";
    public static final String VIDEO = "video";
    public static final String ICON = "icon";
    //动画广告
    public static final String INTERSTITIAL_VIDEO = "interstitial_video";

    /**
     * 自定义原生广告
     */
    public final static String SELFNATIVE = "selfnative";
    /**
     * Task type values, kept apart from the ad format keys above.
     */
    public static final String TASK_TYPE_FOLLOW = "follow";
    public static final String TASK_TYPE_INSTALL = "install";

    public static final String ADBOOST = "adboost";
    public static final String FINEADBOOST = "fineadboost";
    public static final String MORE = "more";
    public static final String OFFER = "offer";
    public static final String PAGE_EXIT = "exit";
    //推送广告
    public static final String PUSH = "push";

}
