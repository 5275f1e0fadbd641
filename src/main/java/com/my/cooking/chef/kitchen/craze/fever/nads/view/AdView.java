/*
 * A banner container that repeatedly asks AdCtrlManager for a ready banner adapter, shows that
 * adapter's view and then requests the next banner to be cached. Attaching to a window or becoming
 * visible creates a Handler and posts refreshTask, which runs checkBanner; detaching or hiding
 * removes the task and drops the Handler. checkBanner reschedules itself after 5 seconds when
 * nothing is ready to show and after refreshInterval otherwise. Layout size follows
 * AdConfigService.banner_style: style 0 uses a fixed 320x50 dp, while other styles use the full
 * screen width and the banner view's measured height.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.common.utils.DLog;
import com.common.utils.ViewUtils;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdSize;
import com.my.cooking.chef.kitchen.craze.fever.ads.common.AdType;
import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.BannerAdAdapter;
import com.my.cooking.chef.kitchen.craze.fever.nads.model.AdsData;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCacheManager;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdConfigService;
import com.my.cooking.chef.kitchen.craze.fever.nads.service.AdCtrlManager;
import com.my.cooking.chef.kitchen.craze.fever.plugin.BaseAgent;

import java.util.ArrayList;

public class AdView extends RelativeLayout {
    /**
     * Height in pixels. It is set at construction from a self-measure or a 50 dp fallback, then
     * replaced by each applied banner's height.
     */
    private int bannerHeight;
    private BannerAdAdapter bannerAdapter;
    /**
     * Read by the posted runnable when it runs, so a later checkBanner can replace the view before
     * it is added.
     */
    private View pendingBanner;
    /**
     * Non-null only between startRefresh and stopRefresh, so it also serves as the flag that a
     * refresh chain is running.
     */
    private Handler handler;
    /**
     * Delay in milliseconds before the next check after a banner was handled, here 60 seconds.
     */
    private int refreshInterval = 60000;
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            checkBanner();
        }
    };
    private int bannerGravity;


    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // For non-zero styles the empty layout is measured unconstrained; a result of 0 falls
        // through to the default below.
        if (AdConfigService.banner_style != 0) {
            int wSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            measure(wSpec, wSpec);
            bannerHeight = getMeasuredHeight();
        }
        if (bannerHeight <= 0) {
            // Fallback of 50 dp, for example 150 px at density 3.
            bannerHeight = (int) (50 * AdSize.density);
        }

    }

    public void setBannerGravity(int bannerGravity) {
        this.bannerGravity = bannerGravity;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Scales this view uniformly to fit inside width x height, taking the source size from its
     * layout params and then centring it with translations. The params must hold explicit positive
     * pixel sizes, because MATCH_PARENT and WRAP_CONTENT are negative constants and would give a
     * negative scale.
     */
    public void reSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        float sh = lp.height;
        float sw = lp.width;

        float dw = width * 1.0f;
        float dh = height * 1.0f;
        float wr = width * 1.0f / height;
        float sr = sw / sh;

        float ts = 1.0f;
        // The smaller ratio wins so the whole view fits. Source 320x50 into 160x50: sr 6.4 is not
        // below wr 3.2, so ts = 160/320 = 0.5.
        if (sr < wr) {
            ts = dh / sh;
        } else {
            ts = dw / sw;
        }
        // Offset of half the size difference, for example source width 320 and target 160 give tx
        // = -80.
        float tx = -(sw - width) / 2;


        float ty = -(sh - height) / 2;

        ViewUtils.setTranslationX(this, tx);
        ViewUtils.setTranslationY(this, ty);
        ViewUtils.setScaleX(this, ts);
        ViewUtils.setScaleY(this, ts);
        ViewUtils.setRotation(this, 0);
    }

    public BannerAdAdapter getBanner() {
        return bannerAdapter;
    }


    /**
     * Every path that reaches the scheduling calls posts refreshTask again, which keeps a single
     * chain of checks alive. handler must be non-null, so this only works between startRefresh and
     * stopRefresh.
     */
    public void checkBanner() {
        if (!hasBanner()) {
            // Clears the old banner so nothing stale stays on screen while no adapter is ready.
            this.removeAllViews();
            prepareAds();
            handler.postDelayed(refreshTask, 5000);
            return;
        }
        if (bannerAdapter != null) {
            DLog.d("自动刷新去拉取fbiddingBanner回执");
            // hasBanner has just assigned bannerAdapter; bidding is reset before it is fetched
            // again.
            AdManager.getInstance().restBidding("banner");
        }
        try {
            // Fetched again after the bidding reset instead of reusing the adapter that hasBanner
            // stored.
            bannerAdapter = (BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter(
                    "banner", "");
            if (bannerAdapter != null
                    && bannerAdapter.isReady()) {
                View view = bannerAdapter.getBannerView();
                if (view != null) {
                    applyBannerSize(view);
                    // Views are swapped only when the ready banner differs from the one already
                    // shown, which avoids a remove and add on every refresh.
                    if (getChildCount() == 0 || getChildAt(0) != view) {
                        pendingBanner = view;
                        // Posted to BaseAgent.HANDLER; an exception from addView is logged rather
                        // than rethrown.
                        BaseAgent.HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                removeAllViews();
                                try {
                                    addView(pendingBanner);
                                } catch (Exception e) {
                                    DLog.e(e);
                                }
                            }
                        });
                    }
                    // onAdShow is reported on each check that finds a ready banner view, even when
                    // that view is already displayed.
                    bannerAdapter.adsListener.onAdShow(bannerAdapter.getAdData());
                } else {
                    if (DLog.isDebug()) {
                        DLog.d("NGAds_" + "banner view is null");
                    }
                    // Nothing to show yet, so the next check comes sooner than refreshInterval.
                    cacheNextBanner();
                    handler.postDelayed(refreshTask, 5000);
                    return;
                }
            }
            if (DLog.isDebug()) {
                DLog.d("NGAds_" + "checkBanner1_start cache ad");
            }
            // Also reached when the re-fetched adapter is null or not ready; the next banner is
            // requested before waiting refreshInterval.
            cacheNextBanner();

        } catch (Exception e) {
            DLog.e("AdView loadNextAd e", e);
        }
        handler.postDelayed(refreshTask, refreshInterval);
    }

    /**
     * Lets AdCacheManager sort the banner configs into lists and asks for a cache when nothing
     * ends up loading.
     */
    private void prepareAds() {
        // prepare ad resource
        ArrayList<AdsData> adsDatas = AdConfigService.getInstance().allAdDatas.get(AdType.TYPE_BANNER_HASH);
        ArrayList<AdBase> readyList = new ArrayList<>(4);
        ArrayList<AdBase> loadingList = new ArrayList<>(4);
        ArrayList<AdBase> toLoadList = new ArrayList<>(4);
        // The lists start empty; only loadingList is read afterwards.
        AdCacheManager.getInstance().chooseAds("banner", adsDatas,
                loadingList, readyList, toLoadList);
        if (adsDatas != null && adsDatas.size() > 0 && loadingList.isEmpty()){
            // Configs exist but loadingList stayed empty, so a load is requested directly.
            cacheNextBanner();
        }
    }


    /**
     * Resets banner failures first, then asks AdManager to cache a banner, using "banner" for both
     * arguments.
     */
    public void cacheNextBanner() {
        AdManager.getInstance()
                .resetFail("banner");
        AdManager.getInstance().cache(
                "banner", "banner");
    }

    /**
     * Replaces bannerAdapter with the current adapter as a side effect, even when that adapter is
     * null or not ready.
     */
    public boolean hasBanner() {
        bannerAdapter = (BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter(
                "banner", "");
        return bannerAdapter != null && bannerAdapter.isReady();
    }

    /**
     * Sizes this view to the banner and records the height in bannerHeight. For example, style 0
     * at density 2 gives 640x100 px.
     */
    private void applyBannerSize(View view) {
        int width, height;
        if (AdConfigService.banner_style == 0) {
            width = (int) (320 * AdSize.density);
            height = (int) (50 * AdSize.density);
        } else {
            width = AdSize.getWidthPixels();
            int wSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(wSpec, wSpec);
            height = view.getMeasuredHeight();
        }
        // The cast needs the parent to use FrameLayout params; a ClassCastException raised here is
        // caught in checkBanner.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        bannerHeight = height;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopRefresh();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRefresh();
    }

    /**
     * visibility belongs to changedView, which can be this view or one of its ancestors.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }

    /**
     * Removing callbacks and nulling handler lets a later startRefresh begin a fresh chain.
     */
    private void stopRefresh() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
    }

    /**
     * The null guard makes repeated attach and visibility events start only one chain. new
     * Handler() binds to the calling thread's looper.
     */
    private void startRefresh() {
        if (handler == null) {
            handler = new Handler();
            handler.post(refreshTask);
        }
    }
}
