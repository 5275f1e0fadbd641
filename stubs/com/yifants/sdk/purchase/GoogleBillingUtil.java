// Stand-in for the billing helper SDK over Google Play Billing. It answers unpaid: setup succeeds,
// SKU details are made from the given SKU ids, a purchase fails as cancelled and no order is left
// unconsumed, unless a test's own call to grant(sku) has paid for that SKU. Codes are Play Billing's.
// Answers come through the main looper.
package com.yifants.sdk.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GoogleBillingUtil {

    static final int OK = 0, USER_CANCELED = 1, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;

    private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();
    private static final Set<String> GRANTED = new HashSet<>();
    // Every purchase made, and those not consumed yet by token.
    private static final List<Purchase> HISTORY = new ArrayList<>();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private String[] inAppSkus = new String[0];
    private OnStartSetupFinishedListener setupListener;
    private OnQueryFinishedListener queryListener;
    private OnQueryUnConsumeOrderListener unConsumeListener;
    private OnPurchaseFinishedListener purchaseListener;
    private OnConsumeFinishedListener consumeListener;
    private OnQueryHistoryQurchaseListener historyListener;

    public static GoogleBillingUtil getInstance() {
        return INSTANCE;
    }

    /** A test's own call: from now on purchases of this SKU are paid. */
    public static void grant(String sku) {
        GRANTED.add(sku);
    }

    static boolean made(Purchase purchase) {
        return HISTORY.contains(purchase);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public GoogleBillingUtil setAutoConsumeAsync(boolean autoConsumeAsync) {
        return this;
    }

    public GoogleBillingUtil setInAppSKUS(String[] inAppSkus) {
        this.inAppSkus = inAppSkus;
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener l) {
        setupListener = l;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener l) {
        queryListener = l;
        return this;
    }

    public GoogleBillingUtil setOnQueryUnConsumeOrderListener(OnQueryUnConsumeOrderListener l) {
        unConsumeListener = l;
        return this;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener l) {
        purchaseListener = l;
        return this;
    }

    public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener l) {
        consumeListener = l;
        return this;
    }

    public GoogleBillingUtil setOnQueryHistoryQurchaseListener(OnQueryHistoryQurchaseListener l) {
        historyListener = l;
        return this;
    }

    /** Connects (always succeeds here), then reports the details of the in-app SKUs. */
    public GoogleBillingUtil build(Activity activity) {
        final String[] skus = inAppSkus;
        post(() -> {
            setupListener.onSetupSuccess();
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : skus) {
                // Only the id and type are set, whereas Play Billing's details also carry price
                // and title; a null array in inAppSkus would throw here on the main looper.
                details.add(new SkuDetails("{\"productId\":" + JSONObject.quote(sku) + ",\"type\":\"inapp\"}"));
            }
            queryListener.onQuerySuccess("inapp", details);
        });
        return this;
    }

    public void purchaseInApp(Activity activity, final String productId) {
        post(() -> {
            // Where Play Billing would open its purchase dialog, an SKU not granted fails at once
            // with code 1 and leaves nothing in HISTORY or OWNED.
            if (!GRANTED.contains(productId)) {
                purchaseListener.onPurchaseFail(USER_CANCELED, null);
                return;
            }
            // As in Play Billing, an SKU bought but not consumed can't be bought again;
            // consumeAsync with its token frees it, and the next purchase gets a new random token.
            for (Purchase owned : OWNED.values()) {
                if (owned.getSku().equals(productId)) {
                    purchaseListener.onPurchaseFail(ITEM_ALREADY_OWNED, null);
                    return;
                }
            }
            Purchase purchase = new Purchase(productId, UUID.randomUUID().toString());
            HISTORY.add(purchase);
            OWNED.put(purchase.getPurchaseToken(), purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            purchaseListener.onPurchaseSuccess(OK, list);
        });
    }

    public void queryUnConsumeOrders(Activity activity) {
        post(() -> {
            List<GooglePurchase> list = new ArrayList<>();
            for (Purchase purchase : OWNED.values()) {
                list.add(new GooglePurchase(purchase, GooglePurchase.PURCHASED));
            }
            unConsumeListener.onQueryUnConsumeSuccess(OK, list);
        });
    }

    public void queryHistoryInApp() {
        post(() -> historyListener.onPurchaseHistoryResponse("inapp", OK, new ArrayList<>(HISTORY)));
    }

    public void consumeAsync(final String purchaseToken) {
        post(() -> {
            if (OWNED.remove(purchaseToken) != null) {
                consumeListener.onConsumeSuccess(purchaseToken);
            } else {
                consumeListener.onConsumeFail(ITEM_NOT_OWNED, purchaseToken);
            }
        });
    }

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(int errorCode);

        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(String skuType, List<SkuDetails> list);

        void onQueryFail(int errorCode, String skuType, List<SkuDetails> list);

        void onQueryError();
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseSuccess(int responseCode, List<Purchase> purchaseList);

        void onPurchaseFail(int errorCode, List<Purchase> purchaseList);

        void onPurchaseError();
    }

    public interface OnConsumeFinishedListener {
        void onConsumeSuccess(String purchaseToken);

        void onConsumeFail(int errorCode, String purchaseToken);
    }

    public interface OnQueryUnConsumeOrderListener {
        void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> googlePurchaseList);

        void onQueryUnConsumeFail(int errorCode, String msg);
    }

    public interface OnQueryHistoryQurchaseListener {
        void onPurchaseHistoryResponse(String msg, int responseCode, List<Purchase> purchaseList);
    }
}
