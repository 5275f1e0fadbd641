/*
 * Reports Home key presses by listening for the system ACTION_CLOSE_SYSTEM_DIALOGS broadcast and
 * calling the listener only when its "reason" extra equals "homekey". startWatch registers the
 * receiver on the context given at construction and stopWatch unregisters it. The listener can be
 * set at any time and is read on each broadcast, so events arriving before it is set are dropped.
 * Other reasons, or a missing reason, are ignored.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class HomeWatcher {

    private Context context;
    private IntentFilter filter;
    private OnHomePressedListener homeListener;
    private HomeRecevier receiver;

    public HomeWatcher(Context context) {
        this.context = context;
        receiver = new HomeRecevier();
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    // 开始监听，注册广播
    public void startWatch() {
        if (receiver != null) {
            // Every registration needs a matching stopWatch on this same context, or the receiver
            // stays registered.
            context.registerReceiver(receiver, filter);
        }
    }

    // 停止监听，注销广播
    public void stopWatch() {
        if (receiver != null) {
            try {
                // Exceptions are swallowed, such as IllegalArgumentException when the receiver was
                // never registered, so calling stopWatch without startWatch is harmless.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {

            }
        }
    }

    // 设置监听
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        homeListener = listener;
    }

    // 回调函数,当监听到系统广播action = ACTION_CLOSE_SYSTEM_DIALOGS时，触发onHomePressed()
    public interface OnHomePressedListener {
        void onHomePressed();

    }

    // 广播接收器
    class HomeRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 监听action = ACTION_CLOSE_SYSTEM_DIALOGS的系统广播
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (homeListener != null) {
                        // Only "homekey" fires the callback; other reasons sent with this
                        // broadcast are ignored.
                        if (reason.equals("homekey")) {
                            homeListener.onHomePressed();
                        }
                    }
                }
            }
        }
    }
}
