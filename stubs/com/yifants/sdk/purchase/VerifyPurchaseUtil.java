// Stand-in for the billing helper SDK's purchase check: a purchase is valid when the billing
// stand-in made it. Answers come through the main looper.
package com.yifants.sdk.purchase;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class VerifyPurchaseUtil {

    private static final VerifyPurchaseUtil INSTANCE = new VerifyPurchaseUtil();
    private OnVerifyPurchaseListener listener;

    public static VerifyPurchaseUtil getInstance() {
        return INSTANCE;
    }

    /** The check is local and answers at once, so there is nothing to retry. */
    public VerifyPurchaseUtil setMaxVerifyTime(int maxVerifyTime) {
        return this;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyPurchaseUtil build(Activity activity) {
        return this;
    }

    public void verifyPurchase(int responseCode, List<Purchase> purchaseList) {
        if (purchaseList == null) {
            return;
        }
        for (final Purchase purchase : purchaseList) {
            final GooglePurchase googlePurchase = new GooglePurchase(purchase, GooglePurchase.PURCHASED);
            GoogleBillingUtil.post(() -> {
                if (GoogleBillingUtil.made(purchase)) {
                    listener.onVerifyFinish(googlePurchase);
                } else {
                    listener.onVerifyError(GoogleBillingUtil.ITEM_NOT_OWNED, googlePurchase);
                }
            });
        }
    }

    public interface OnVerifyPurchaseListener {
        void onVerifyFinish(GooglePurchase googlePurchase);

        void onVerifyError(int errorCode, GooglePurchase googlePurchase);
    }
}
