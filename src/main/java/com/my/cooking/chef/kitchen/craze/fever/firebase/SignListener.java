/*
 * Adds nothing to SignCallBack; FirebaseAgent's sign-in and account creation methods take it.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import com.my.cooking.chef.kitchen.craze.fever.data.firebase.SignCallBack;

public interface SignListener extends SignCallBack {
}
