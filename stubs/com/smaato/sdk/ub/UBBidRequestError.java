// Stand-in for the Smaato ad SDK: a failed prebid.
package com.smaato.sdk.ub;

public class UBBidRequestError {
    public final String error;

    UBBidRequestError(String error) {
        this.error = error;
    }
}
