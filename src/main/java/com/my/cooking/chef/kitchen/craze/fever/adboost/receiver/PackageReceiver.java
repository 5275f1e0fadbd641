package com.my.cooking.chef.kitchen.craze.fever.adboost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.TaskUtils;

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
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DLog.d("package added: " + intent.getDataString());
        TaskUtils.checkEvent();
    }
}
