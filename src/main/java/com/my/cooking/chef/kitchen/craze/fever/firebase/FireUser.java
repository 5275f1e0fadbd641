/*
 * CurrentUser subtype with no added members, returned by FirebaseAgent.getCurrentUser.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import com.my.cooking.chef.kitchen.craze.fever.data.modle.CurrentUser;

public class FireUser extends CurrentUser {
}
