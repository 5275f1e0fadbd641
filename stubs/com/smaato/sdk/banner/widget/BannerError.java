// Stand-in for the Smaato ad SDK: banner load errors.
package com.smaato.sdk.banner.widget;

public enum BannerError { NO_AD_AVAILABLE }
