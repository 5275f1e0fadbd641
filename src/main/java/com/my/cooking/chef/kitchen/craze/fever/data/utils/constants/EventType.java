/*
 * Ad event labels as lowercase words covering init, load start, load failure, fetch, show, click,
 * install and close, plus "0" for unknown, the same code AdType uses.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.utils.constants;

public class EventType {
    public static final String AD_INIT = "init";
    public static final String AD_LOAD_START = "load";
    public static final String AD_LOAD_FAILED = "failed";
    public static final String AD_LOAD_FETCHED = "fetched";
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String INSTALL = "install";
    public static final String CLOSE = "close";
    public static final String UNKNOW = "0";
}
