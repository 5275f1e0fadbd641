/*
 * Market targets carried by SelfAdData.market: one main entry plus others.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import java.io.Serializable;

public class SelfMarketInfo implements Serializable {
    public String main;
    public String[] other;
}
