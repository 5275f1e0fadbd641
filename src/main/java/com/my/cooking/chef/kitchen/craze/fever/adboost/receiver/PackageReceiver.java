/*
 * Listens for newly added packages once register is called with its context. It records each
 * package name in Constant.INSTALL_PACKAGE_NAMES and then asks TaskUtils to re-check the task
 * events.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.TaskUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

/**
 * Re-checks the install tasks whenever a package is installed, so a finished install is reported.
 */
public class PackageReceiver extends BroadcastReceiver {

    private final Context context;

    public PackageReceiver(Context context) {
        this.context = context;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data uri, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // A system broadcast only, so no export flag is needed.
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DLog.d("package added: " + intent.getDataString());
        // Kept for the install check, which also passes for a package listed here.
        Constant.INSTALL_PACKAGE_NAMES.add(intent.getData().getSchemeSpecificPart());
        TaskUtils.checkEvent();
    }
}
