/*
 * Holder that BaseApplication fills from each entry of the settings' "app"."markets" object.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

/**
 * A store or social app: its package, app uri and web fallback.
 */
public class MarketInfo {

    public String pkgname;
    public String uri;
    public String weburl;
}
