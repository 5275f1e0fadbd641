/*
 * Adds no members to RealtimeDBQueryListener; FirebaseAgent's query methods take it.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import com.my.cooking.chef.kitchen.craze.fever.data.firebase.RealtimeDBQueryListener;

public interface RDBQueryListener extends RealtimeDBQueryListener {
}
