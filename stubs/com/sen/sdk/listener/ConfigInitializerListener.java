// Stand-in for the SEN ad SDK: the init result listener.
package com.sen.sdk.listener;

public interface ConfigInitializerListener {
    void onInitSuccess(boolean b);
    void onInitFailed(String msg);
    void onStillInProgressAfter15Secs();
}
