/*
 * A single no-argument callback that BaseAgent.onCreate posts to the main thread.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

public interface InfoUpdateCallback {

    void onCall();
}
