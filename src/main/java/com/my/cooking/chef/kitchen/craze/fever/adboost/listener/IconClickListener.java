/*
 * A single callback with no arguments, raised when an icon is clicked.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.listener;

public interface IconClickListener {

    void onIconClick();
}
