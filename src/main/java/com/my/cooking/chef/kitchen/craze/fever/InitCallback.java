/*
 * Declares two no-argument callbacks, onStart and onEnd, for implementers to receive.
 */
package com.my.cooking.chef.kitchen.craze.fever;

public interface InitCallback {

    public void onStart();

    public void onEnd();
}
