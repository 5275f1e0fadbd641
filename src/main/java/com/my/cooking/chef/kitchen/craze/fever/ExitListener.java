/*
 * Re-declares the exit dialog callbacks as abstract, so subclasses must implement both onExit and
 * onNo.
 */
package com.my.cooking.chef.kitchen.craze.fever;

/**
 * exit dialog listener
 */
public abstract class ExitListener extends com.my.cooking.chef.kitchen.craze.fever.adboost
        .listener.ExitListener {

    @Override
    public abstract void onExit();

    @Override
    public abstract void onNo();

}
