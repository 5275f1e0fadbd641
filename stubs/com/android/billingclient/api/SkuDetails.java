// Stand-in for Google Play Billing: the details of one SKU, kept as their JSON.
package com.android.billingclient.api;

public class SkuDetails {

    private final String originalJson;

    /**
     * Unlike the real class, the JSON is kept unparsed, so bad JSON never throws here.
     */
    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
