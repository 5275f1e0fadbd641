/*
 * Loads Smaato banners through unified bidding. load builds a new BannerView sized from the banner
 * style and AdSize, then requests a prebid. prebidListener loads the banner only when a bid
 * arrives and rescores the banner ad list with the bid price. eventListener turns load results
 * into the inherited ready and loading flags and adsListener events. getBannerView hands the view
 * out, blocks loadAd through readyToLoad and runs load again after 45 seconds.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad.smaato;

import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdType;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCacheManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdConfigService;
import com.my.cooking.chef.kitchen.craze.fever.nads.util.SparseArrayUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.ub.UBBannerSize;
import com.smaato.sdk.ub.UBBid;
import com.smaato.sdk.ub.UBBidRequestError;
import com.smaato.sdk.ub.UnifiedBidding;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmaatoBiddingBanner extends BannerAdAdapter {

    /**
     * Replaced on every load; the listeners and getBannerView always use the view that was built
     * last.
     */
    private BannerView bannerView;

    /**
     * Set by load and read by prebidListener when the bid arrives.
     */
    private String placementId;

    /**
     * While false, loadAd does nothing. getBannerView clears it until its delayed reload, and the
     * failure, prebid-error and TTL callbacks and onDestroy set it back to true.
     */
    private boolean readyToLoad=true;

    /** Runs the reload that getBannerView schedules. */
    private Handler handler;

    @Override
    public void loadAd() {

        // Smaato init and the age setting run on every call, even when the readyToLoad check below
        // then skips the load.
        if (!SmaatoSDK.isInitSmaato)
            SmaatoSDK.init();

        AdManager.getInstance().smaatoSetAge();

        if (!readyToLoad)
            return;

        load();
    }

    public  void load(){

        placementId = SmaatoSDK.getSmaatoPlacementId(adData.adId);

        try {

            // A new view is created for each load, on whichever activity is current at that
            // moment.
            bannerView = new BannerView(BaseAgent.currentActivity);

            ViewGroup.LayoutParams layoutParams= null;
            // Style 0 always uses 320x50 dp. Otherwise the 728 size class gets full width by 90
            // dp, and every other size gets 320x55 dp. With a density of 2.0, style 0 gives
            // 640x100 px.
            if (AdConfigService.banner_style==0){
                layoutParams = new ViewGroup.LayoutParams((int)(320*AdSize.density), (int)(50*AdSize.density));
            }else{
                switch (AdSize.adSize){
                    case ADSIZE_UNIT_728:
                        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(90*AdSize.density));
                        break;

                    default:
                        layoutParams = new ViewGroup.LayoutParams((int)(320*AdSize.density), (int)(55*AdSize.density));
                        break;
                }
            }

            bannerView.setLayoutParams(layoutParams);

            // prebid first; the banner is loaded in the prebid callback
            UnifiedBidding.prebidBanner(placementId, UBBannerSize.XX_LARGE_320x50, prebidListener);

            // The start event is sent after the prebid request. If an exception is thrown before
            // this point, it is only logged: no start or error is reported and the flags keep
            // their values.
            adsListener.onAdStartLoad(adData);

        } catch (Exception e) {
           DLog.e(e+" SmaatoBiddingBanner loadAd is Exception.");
        }
    }

    private UnifiedBidding.PrebidListener prebidListener = new UnifiedBidding.PrebidListener() {
        @Override
        public void onPrebidResult(UBBid ubBid, UBBidRequestError ubBidRequestError) {
            // Stays 0 when there is no bid; it is only read in the bid branch.
            float prebidPrice = 0.0f;

            if (ubBid != null) {
                prebidPrice = ubBid.bidPrice;
                if (DLog.isDebug())
                    DLog.d("SmaatoBiddingBanner_ubBid: "+prebidPrice);

                // The view's loadAd is called first, then auto reload is turned off and the event
                // listener is attached.
                bannerView.loadAd(placementId, BannerAdSize.XX_LARGE_320x50);

                bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);

                bannerView.setEventListener(eventListener);

                ArrayList<AdsData> adsDataList = AdConfigService.getInstance().allAdDatas.get(AdType.TYPE_BANNER_HASH);
                ArrayList<AdBase> loadingAdBaseList = new ArrayList<>(4);
                ArrayList<AdBase> canShowAdBaseList = new ArrayList<>(4);
                ArrayList<AdBase> cacheList = new ArrayList<>(4);
                int adType = AdType.TYPE_BANNER_HASH;
                CopyOnWriteArrayList<AdBase> failList = null;
                SparseArray<CopyOnWriteArrayList<AdBase>> failMap = AdManager.getInstance().failMap;
                // failList stays null when nothing has failed for banners, which turns off the
                // failure check in the loop.
                if (SparseArrayUtils.containsKey(failMap, adType))
                    failList = failMap.get(adType);

                // chooseAds fills the three lists from the configured banner entries; only
                // loadingAdBaseList is read afterwards.
                AdCacheManager.getInstance().chooseAds("banner", adsDataList, loadingAdBaseList, canShowAdBaseList, cacheList);

                ArrayList<AdsData> lookForAdList = new ArrayList<>();
                for (AdsData data : adsDataList) {
                    // Every entry named smaato takes the bid price as its score, even if a later
                    // check skips that entry.
                    if (data.name.equals("smaato")) {
                        data.score = prebidPrice;
                    }

                    if (failList!=null&&failList.contains(data)) {
                        DLog.d("SmaatoBiddingBanner", "排除中", data.name, "banner", null, "排除广告加载失败的平台....  score:" + data.score + "  优先级为：" + data.current_priority);
                        continue;
                    }

                    if (loadingAdBaseList.contains(data)) {
                        DLog.d("SmaatoBiddingBanner", "排除中", data.name, "banner", null, "排除正在loding的...." + "  score:" + data.score + "  优先级为：" + data.current_priority);
                        continue;
                    }

                    // An entry is collected when it scores above the bid, or when its score is 0
                    // and its priority is higher than this adapter's. With a bid of 0.8, an entry
                    // scored 1.2 is added. An entry scored 0 with priority 5 is added when this
                    // adapter's priority is 3.
                    if (prebidPrice < data.score) {
                        lookForAdList.add(data);
                    }

                    AdsData thisClassAdData = (AdsData) adData;

                    if (data.score == 0) {
                        if (data.current_priority > thisClassAdData.current_priority) {
                            lookForAdList.add(data);
                        }
                    }

                    DLog.d("SmaatoBiddingBanner", "checkFBidding", data.name, "banner", null, "缓存成功的广告平台....  score:" + data.score + "  优先级为：" + data.current_priority);
                }

            } else if (ubBidRequestError != null) {
                // too bad, prebid failed
                ready = false;
                loading = false;
                readyToLoad=true;
                // The request error's description becomes the message. If both the bid and the
                // error are null, neither branch runs and the flags stay unchanged.
                adsListener.onAdError(adData, ubBidRequestError.error.toString(), null);

            }
        }


    };


    private BannerView.EventListener eventListener=new BannerView.EventListener() {
        @Override
        public void onAdLoaded(BannerView bannerView) {

            // This is the only callback that sets ready, and isReady returns that flag directly.
            ready=true;
            loading=false;
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void onAdFailedToLoad(BannerView bannerView, BannerError bannerError) {
            ready=false;
            loading=false;
            // A failed load reopens loadAd by setting readyToLoad, so the next loadAd call starts
            // a fresh load.
            readyToLoad=true;
            adsListener.onAdError(adData,bannerError.toString(),null);
        }

        @Override
        public void onAdImpression(BannerView bannerView) {
            // Impressions send no adsListener event; they are only logged in debug builds.
            if (DLog.isDebug())DLog.d("SmaatoBanner is  onAdImpression...");
        }

        @Override
        public void onAdClicked(BannerView bannerView) {
            adsListener.onAdClicked(adData);
        }

        @Override
        public void onAdTTLExpired(BannerView bannerView) {
            // An expired ad is reported as an error and reopens loadAd, the same way a failed load
            // does.
            ready=false;
            loading=false;
            readyToLoad=true;
            adsListener.onAdError(adData,"SmaatoBanner is  onAdTTLExpired",null);
        }
    };


    @Override
    public View getBannerView() {
        // Handing out the view marks the adapter not ready and blocks loadAd. A new load runs
        // 45000 ms later, replacing any reload still pending.
        ready=false;
        loading=false;
        readyToLoad=false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // new Handler() binds to the calling thread's Looper, so the reload runs on the thread
        // that called getBannerView.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reload calls load directly, so the readyToLoad block set above does not stop
                // it. readyToLoad stays false until a failure, a TTL expiry or onDestroy.
                load();
            }
        }, 45000);
        return bannerView;
    }

    @Override
    public boolean isReady() {
        // Reflects only the flag set by the event callbacks and getBannerView, without asking the
        // SDK.
        return ready;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending reload is dropped; the next loadAd loads again.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        readyToLoad=true;
        // The view is destroyed, but the field keeps its reference until the next load replaces
        // it.
        if (bannerView != null) bannerView.destroy();
    }

    @Override
    public String getName() {
        return "smaato";
    }
}
