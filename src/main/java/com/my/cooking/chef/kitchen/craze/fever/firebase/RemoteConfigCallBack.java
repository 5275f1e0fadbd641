/*
 * Adds nothing to RemoteConfigs.FetchConfigBack; FirebaseAgent.getRemoteCofigs takes it.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import com.my.cooking.chef.kitchen.craze.fever.data.firebase.RemoteConfigs;

public interface RemoteConfigCallBack extends RemoteConfigs.FetchConfigBack {
}
