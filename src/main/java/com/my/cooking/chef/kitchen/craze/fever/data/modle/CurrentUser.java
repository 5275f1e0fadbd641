package com.my.cooking.chef.kitchen.craze.fever.data.modle;

/**
 * The signed-in account; every field is "" when the sign-in service does not know it.
 */
public class CurrentUser {
    public String uid = "";
    public String displayName = "";
    public String email = "";
    public String phoneNumber = "";
}
