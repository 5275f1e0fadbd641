/*
 * Package-private holder pairing a list of ad records with an entry string.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import java.util.List;

class SelfNativeData {
    public List<SelfAdData> contents;
    public String entry;
}
