/*
 * Adds no members to RealtimeDBSaveListener; FirebaseAgent's write methods take it.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import com.my.cooking.chef.kitchen.craze.fever.data.firebase.RealtimeDBSaveListener;

public interface RDBSaveListener extends RealtimeDBSaveListener {
}
