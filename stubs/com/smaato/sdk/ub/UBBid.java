// Stand-in for the Smaato ad SDK: a prebid answer.
package com.smaato.sdk.ub;

public class UBBid {
    public final float bidPrice;

    UBBid(float bidPrice) {
        this.bidPrice = bidPrice;
    }
}
