// Stand-in for the billing helper SDK: a purchase as the helper reports it.
package com.yifants.sdk.purchase;

import com.android.billingclient.api.Purchase;

public class GooglePurchase {

    static final int PURCHASED = 0;

    private final Purchase purchase;
    private final int purchaseState;

    GooglePurchase(Purchase purchase, int purchaseState) {
        this.purchase = purchase;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getProductId() {
        return purchase.getSku();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }
}
