/*
 * Fixed set of ad error values, each holding a message; the private constructor stops outside code
 * from creating more than the three constants.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.text.TextUtils;

/**
 * Ad error
 */
@SuppressWarnings("WeakerAccess")
public class AdError {

    public static final AdError NETWORK_ERROR = new AdError("Network Error");
    public static final AdError NO_FILL = new AdError("No Fill");
    public static final AdError INTERNAL_ERROR = new AdError("Internal Error");

    private final String errorMessage;

    private AdError(final String errorMessage) {
        // An empty or null message becomes "unknown error", so getErrorMessage never returns null.
        this.errorMessage = TextUtils.isEmpty(errorMessage) ? "unknown error" : errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
