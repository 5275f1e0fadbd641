/*
 * Gets the sign-in result: the mapped user on success, the error text on failure.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.firebase;

import com.my.cooking.chef.kitchen.craze.fever.data.modle.CurrentUser;

public interface SignCallBack {
    void onSuccess(CurrentUser user);

    void onFailed(String msg);
}
