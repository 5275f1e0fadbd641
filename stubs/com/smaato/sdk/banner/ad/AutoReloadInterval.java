// Stand-in for the Smaato ad SDK: banner auto-reload settings.
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval { DISABLED }
