/*
 * Re-declares the adboost icon click callback in the app package without adding anything.
 */
package com.my.cooking.chef.kitchen.craze.fever;

/**
 * icon click listener
 */
public interface IconClickListener extends com.my.cooking.chef.kitchen.craze.fever.adboost.listener.IconClickListener {

    @Override
    void onIconClick();
}
