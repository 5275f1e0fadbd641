/*
 * One ad video; SelfAdData keeps it if its condition passes, preferring the highest priority.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import java.io.Serializable;

public class SelfVideoInfo implements Serializable {
    public String condition;
    public String videourl;
    public String type;
    public Integer priority;
}
