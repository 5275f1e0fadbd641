/*
 * Narrows the ads package's listener so that subclasses must handle load success, no-fill and
 * error, while each of the other ad events shown here defaults to an empty body.
 */
package com.my.cooking.chef.kitchen.craze.fever;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;

/**
 * 广告监听器
 */
public abstract class AdListener extends com.my.cooking.chef.kitchen.craze.fever.ads.AdListener {

    @Override
    public void onAdStartLoad(AdBase ad) {
    }

    @Override
    public abstract void onAdLoadSucceeded(AdBase ad);

    @Override
    public void onAdShow(AdBase ad) {
    }

    @Override
    public abstract void onAdNoFound(AdBase ad);

    @Override
    public void onAdClicked(AdBase ad) {
    }

    /**
     * Abstract like onAdLoadSucceeded and onAdNoFound, so an anonymous subclass must implement at
     * least these three.
     */
    @Override
    public abstract void onAdError(AdBase ad, String error, Exception e);

    @Override
    public void onAdInit(AdBase ad, String error) {

    }

    @Override
    public void onAdClosed(AdBase ad) {

    }

    @Override
    public void onAdView(AdBase ad) {

    }

    @Override
    public void onAdViewEnd(AdBase ad) {

    }

    /**
     * 奖励视频广告，奖励视频播放完成回调
     */
    @Override
    public void onRewarded(AdBase ad) {
    }

}
