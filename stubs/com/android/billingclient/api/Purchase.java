// Stand-in for Google Play Billing: one purchase of a SKU, known by its token.
package com.android.billingclient.api;

public class Purchase {

    private final String sku;
    private final String purchaseToken;

    /**
     * The real Purchase takes its JSON and signature and reads these fields from that JSON.
     */
    public Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
