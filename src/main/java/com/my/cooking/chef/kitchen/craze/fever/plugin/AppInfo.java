/*
 * Plain public fields describing an app: package name, category, tags, and audience sex and ages.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

public class AppInfo {

    public String category;
    public String tags;
    public String sex;
    public String ages;
    public String pkgname;
}
