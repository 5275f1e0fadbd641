/*
 * Builds and posts one notification for the next push ad. It needs push enabled in SelfConstant, a
 * push ad from DataAdapter and a launch intent for this app. Tapping the notification opens the
 * app's launch activity with push_intent_click and push_time extras, and each post is reported
 * through EventUtils.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;

/**
 * Posts the next push ad as a notification that opens the game (SelfAgent.onResume reports the tap).
 */
public class PushAd {

    private static final String CHANNEL = "push";
    private static final int NOTIFY_ID = 1;
    private static final PushAd instance = new PushAd();

    public static PushAd getInstance() {
        return instance;
    }

    public void showOptPush(Context context) {
        if (!SelfConstant.pushEnable) {
            DLog.d("push is disabled");
            return;
        }
        SelfAdData data = DataAdapter.getNextSelfAdData(AdType.PUSH);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when the app has no launcher activity; a missing ad
        // or intent posts nothing.
        if (data == null || intent == null) {
            return;
        }
        // push_time tells one push from another (SelfAgent.onResume reports each once).
        long time = System.currentTimeMillis();
        intent.putExtra("push_intent_click", true);
        intent.putExtra("push_time", time);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The time cut to an int serves as the request code and keeps each push's PendingIntent
        // apart, so FLAG_UPDATE_CURRENT does not overwrite an older one's extras. FLAG_IMMUTABLE
        // exists only from API 23.
        PendingIntent pending = PendingIntent.getActivity(context, (int) time, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a channel is required; creating it again with the same values does
            // nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        // A small icon is required; 0 means the app declares none, so the system's default app
        // icon is used.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(TextUtils.isEmpty(data.title) ? data.name : data.title)
                .setContentText(data.sdesc)
                .setContentIntent(pending)
                .setAutoCancel(true);
        // With the fixed id 1, a new push replaces any earlier one still shown.
        manager.notify(NOTIFY_ID, builder.build());
        EventUtils.eventPush(1);
    }
}
