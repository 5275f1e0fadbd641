// Stand-in for the Smaato ad SDK: unified-bidding banner sizes.
package com.smaato.sdk.ub;

public enum UBBannerSize { XX_LARGE_320x50 }
