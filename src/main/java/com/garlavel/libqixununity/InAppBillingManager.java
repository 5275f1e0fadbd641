/*
 * Drives in-app purchases for Unity. unitySetupBilling parses the product list, records each SKU's
 * type, and configures the billing and verification helpers with this object as every listener.
 * Purchase and query calls run only after onSetupSuccess sets mIsBillingSetuped; calls made
 * earlier are dropped without a reply. Purchase results go to verifyPurchaseUtil, whose
 * onVerifyFinish consumes UNMANAGED items and sends the product id to Unity as HandleIABPositive,
 * while failures send HandleIABNegative. The unconsumed-order query does the same in bulk, sending
 * a comma-joined SKU list.
 */
package com.garlavel.libqixununity;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garlavel.libqixununity.bridge.Android2Unity;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class InAppBillingManager implements  GoogleBillingUtil.OnStartSetupFinishedListener, GoogleBillingUtil.OnQueryFinishedListener
                                        ,GoogleBillingUtil.OnPurchaseFinishedListener,  GoogleBillingUtil.OnConsumeFinishedListener
                                        ,GoogleBillingUtil.OnQueryUnConsumeOrderListener,VerifyPurchaseUtil.OnVerifyPurchaseListener
                                        ,GoogleBillingUtil.OnQueryHistoryQurchaseListener
{
    /**
     * These match the "type" field of the setup JSON. Only UNMANAGED items are consumed after
     * purchase, so they can be bought again; MANAGED and SUBS stay owned.
     */
    public static final int MANAGED = 0;
    public static final int UNMANAGED = 1;
    public static final int SUBS = 2;

    private GoogleBillingUtil googleBillingUtil = null;
    private VerifyPurchaseUtil verifyPurchaseUtil = null;
    private Activity mActivity;
    /**
     * Written only by the setup callbacks and read as a gate by purchaseInApp, queryPurchase and
     * queryHistoryOrders.
     */
    private boolean mIsBillingSetuped;

    private static InAppBillingManager mSigleInstance = null;

    private InAppBillingManager() {
    }

    public static InAppBillingManager instance()
    {
        if(mSigleInstance == null)
        {
            synchronized (InAppBillingManager.class)
            {
                if(mSigleInstance == null)
                    mSigleInstance = new InAppBillingManager();
            }
        }
        return mSigleInstance;
    }

    /**
     * Filled by unitySetupBilling and searched in order by getGarlaVelSku. It is never cleared, so
     * a second setup appends again, and lookup returns the earliest entry for a SKU.
     */
    private List<GarlaVelSku> iFSkusList = new ArrayList<>();

    /**
     * Expects a JSON array such as [{"sku":"coins_100","type":1}]. Each sku goes to the billing
     * helper and its type is kept for consume decisions. Any exception, for example a missing
     * "type" field, is caught and printed, and setup is skipped; entries parsed before the bad one
     * remain in iFSkusList.
     */
    public void unitySetupBilling(Activity paramActivity, String json){
        try {
            JsonArray jarry = (new JsonParser()).parse(json).getAsJsonArray();
            List<String> skuList = new ArrayList<>();
            for (int i = 0; i < jarry.size(); i++) {
                JsonObject job = jarry.get(i).getAsJsonObject();
                String sku = job.get("sku").getAsString();
                int type = job.get("type").getAsInt();
                skuList.add(sku);
                GarlaVelSku ifnSku = new GarlaVelSku(sku, type);
                iFSkusList.add(ifnSku);
            }

            setup(paramActivity, skuList.toArray(new String[skuList.size()]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs a product id with one of the MANAGED, UNMANAGED or SUBS constants.
     */
    class GarlaVelSku {
        public int mType;
        public String mSku;
        public GarlaVelSku(String paramSku, int type) {
            mSku = paramSku;
            mType = type;
        }

    }

    /**
     * Auto-consume is turned off, so consumption is decided here per SKU type, in onVerifyFinish
     * and onQueryUnConsumeSuccess. The setup-finished listener registered here is what later flips
     * mIsBillingSetuped. The verifier is given a max verify time of 15.
     */
    public void setup(Activity paramActivity, String[] inappSKUs){
        mActivity = paramActivity;
            verifyPurchaseUtil = VerifyPurchaseUtil.getInstance()
                    .setMaxVerifyTime(15)
                    .setOnVerifyPurchaseListener(this)
                    .build(mActivity);
            googleBillingUtil = GoogleBillingUtil.getInstance()
                    .setAutoConsumeAsync(false)
                    .setInAppSKUS(inappSKUs)
                    .setOnStartSetupFinishedListener(this)
                    .setOnQueryFinishedListener(this)
                    .setOnQueryUnConsumeOrderListener(this)
                    .setOnPurchaseFinishedListener(this)
                    .setOnConsumeFinishedListener(this)
                    .setOnQueryHistoryQurchaseListener(this)
                    .build(mActivity);
    }

    /**
     * When billing is not set up, this does nothing and Unity gets no reply. Otherwise the outcome
     * arrives in onPurchaseSuccess, onPurchaseFail or onPurchaseError.
     */
    public void purchaseInApp(final String productId)
    {
        if(mIsBillingSetuped){
            googleBillingUtil.purchaseInApp(mActivity, productId);
        }
    }

    /**
     * Used as a restore step: owned items come back through onQueryUnConsumeSuccess or
     * onQueryUnConsumeFail.
     */
    public void queryPurchase(){
        if(mIsBillingSetuped){
            googleBillingUtil.queryUnConsumeOrders(mActivity);
        }
    }

    public void queryHistoryOrders(){

        if(mIsBillingSetuped){
            googleBillingUtil.queryHistoryInApp();
        }
    }

    @Override
    public void onVerifyFinish(GooglePurchase googlePurchase)
    {
        Log.i("IAP","garlaVelLog : onVerifyFinish   googlePurchase state : " + googlePurchase.getPurchaseState());
        Log.i("IAP","garlaVelLog : onVerifyFinish   googlePurchase sku : " + googlePurchase.getProductId());
        // Only states 0 and 2 count as positive; any other state is logged and nothing reaches
        // Unity. Consumption is requested before Unity is told, but Unity does not wait for
        // onConsumeSuccess. A SKU absent from iFSkusList is still reported but never consumed.
        if(googlePurchase.getPurchaseState() == 0 || googlePurchase.getPurchaseState() == 2)
        {
            GarlaVelSku ifnSku = getGarlaVelSku(googlePurchase.getProductId());
            if (ifnSku != null && ifnSku.mType == UNMANAGED) {
                String token = googlePurchase.getPurchaseToken();
                googleBillingUtil.consumeAsync(token);
            }
            Android2Unity.instance().callUnity3D("HandleIABPositive", googlePurchase.getProductId());
        }
    }

    /**
     * Only logs; Unity receives no HandleIABNegative here.
     */
    @Override
    public void onVerifyError(int errorCode, GooglePurchase googlePurchase) {
        Log.i("IAP","garlaVelLog : onVerifyError !!!  code : " + errorCode);
        Log.i("IAP","garlaVelLog : onVerifyError !!!  googlePurchase : " + googlePurchase.toString());
    }

    @Override
    public void onPurchaseSuccess(int responseCode, List<Purchase> purchaseList) {
        // Every result, including a null or empty list, goes to the verifier. Unity hears of
        // success only through onVerifyFinish.
        verifyPurchaseUtil.verifyPurchase(responseCode, purchaseList);
        if(purchaseList == null || purchaseList.isEmpty()) {
            return;
        }
    }

    @Override
    public void onPurchaseFail(int errorCode, List<Purchase> purchaseList) {

        // A list that comes with a failure is still passed to the verifier.
        if(purchaseList != null){
            verifyPurchaseUtil.verifyPurchase(errorCode, purchaseList);
        }

        // 7: item already owned
        if(errorCode == 7) {
            // No negative result is sent in this case. Instead the unconsumed-order query reports
            // the owned item through onQueryUnConsumeSuccess.
            googleBillingUtil.queryUnConsumeOrders(mActivity);
        } else {
            Android2Unity.instance().callUnity3D("HandleIABNegative");
        }
    }

    @Override
    public void onPurchaseError() {
        Android2Unity.instance().callUnity3D("HandleIABNegative");
    }

    @Override
    public void onQuerySuccess(String s, List<SkuDetails> list) {
        // Only the message is logged here; nothing reaches Unity.
        Log.i("IAP","MSG " + s);
        if(list != null && list.size() != 0)
        {
            JSONArray datas = new JSONArray();
            for(SkuDetails skuDetails : list){
                datas.put(skuDetails.getOriginalJson());
            }
        }
    }

    @Override
    public void onPurchaseHistoryResponse(String msg, int responseCode, List<Purchase> purchaseList) {
        Log.i("IAP","garlaVelLog : onPurchaseHistoryResponse !!!");
    }

    /**
     * Reports every owned SKU that iFSkusList knows in a single call; unknown SKUs are skipped and
     * left unconsumed. For example, owned coins_100 (UNMANAGED) and no_ads (MANAGED) lead to
     * consuming coins_100 and sending "coins_100,no_ads".
     */
    @Override
    public void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> googlePurchaseList) {
        Log.i("IAP","garlaVelLog : onQueryUnConsumeSuccess !!! code" + responseCode);

        if(googlePurchaseList == null  || googlePurchaseList.isEmpty())
        {
            return;
        }

        Log.i("IAP","garlaVelLog : onQueryUnConsumeSuccess list " + googlePurchaseList.get(0).getProductId());

        StringBuilder purchased = new StringBuilder();

        for(GooglePurchase purchase : googlePurchaseList) {
            GarlaVelSku ifnSku = getGarlaVelSku(purchase.getProductId());
            if (ifnSku != null) {

                if (ifnSku.mType == UNMANAGED) {
                    googleBillingUtil.consumeAsync(purchase.getPurchaseToken());
                }

                purchased.append(ifnSku.mSku).append(",");
            }
        }

        // drop the trailing comma
        if (purchased.length() > 0) {
            purchased.setLength(purchased.length() - 1);
            // Sent only when at least one SKU matched, so Unity never receives an empty string.
            Android2Unity.instance().callUnity3D("HandleIABPositive",purchased.toString());
        }
    }

    /**
     * Uses exact, case-sensitive equality and returns null for a product that was not in the setup
     * JSON.
     */
    private GarlaVelSku getGarlaVelSku(String sku)
    {
        for(GarlaVelSku ifSku :iFSkusList){
            if(ifSku.mSku.equals(sku))
                return ifSku;
        }
        return null;
    }

    @Override
    public void onQueryUnConsumeFail(int errorCode, String msg)
    {
        Log.i("IAP","garlaVelLog : onQueryUnConsumeFail ,msg = " + msg );
    }

    @Override
    public void onSetupSuccess() {
        Log.i("IAP","garlaVelLog : onSetupSuccess ");
        mIsBillingSetuped = true;
    }

    @Override
    public void onSetupFail(int errorCode) {

        Log.i("IAP","garlaVelLog : onSetupFail + errorCode : " + errorCode);
        // Any setup failure or error leaves the gate false, so later purchase and query calls are
        // ignored until a success arrives.
        mIsBillingSetuped = false;
    }

    @Override
    public void onSetupError() {
        Log.e("IAP","garlaVelLog : onSetupError !!!! ");
        mIsBillingSetuped = false;

    }

    @Override
    public void onQueryFail(int errorCode, String msg, List<SkuDetails> list) {

    }

    @Override
    public void onQueryError() {

    }

    @Override
    public void onConsumeSuccess(String s) {

    }

    @Override
    public void onConsumeFail(int i, String s) {

    }

}
