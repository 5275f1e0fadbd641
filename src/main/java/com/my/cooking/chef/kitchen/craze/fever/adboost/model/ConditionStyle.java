/*
 * Plain holder whose fields Gson fills by name; name and condition drive the lookup in AdConfig,
 * and title is only carried.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

/**
 * A page style from the "selfads" settings ("styles"): it applies to the page called name while
 * its condition passes (an empty condition always passes).
 */
public class ConditionStyle {
    public String name;
    public String title;
    public String condition;
}
