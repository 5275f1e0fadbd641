package com.my.cooking.chef.kitchen.craze.fever.adboost;

/**
 * Ad inteface
 */
interface Ad {

    /**
     * load ad
     */
    void loadAd();

    /**
     * destroy ad
     */
    void destroy();

    /**
     * Implementations return one of the AdType strings, e.g. BannerAdView returns AdType.BANNER.
     */
    String getPlacementId();
}
