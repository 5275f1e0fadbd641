/*
 * Turns an AdBase record into a new adapter for its network and ad kind. createAdAdapter first
 * checks the record with hasThisPlatform. It then picks a builder by the exact, case-sensitive
 * type string, and that builder picks a concrete class by the exact network name. Any unmatched
 * type or name yields null, so callers must handle a missing adapter. Each call builds a fresh
 * instance; nothing is cached.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.ad;

import android.text.TextUtils;

import com.my.cooking.chef.kitchen.craze.fever.ads.model.AdBase;
import com.my.cooking.chef.kitchen.craze.fever.nads.AdPlatform;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony.AdColonyBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony.AdColonyInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony.AdColonyNative;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.adcolony.AdColonyVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdMobBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdMobInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdMobNative;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdMobVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdNative;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdNativeBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.admob.AdNativeInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.applovin.AppLovinInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.applovin.AppLovinVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.chartboost.ChartBoostInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.chartboost.ChartBoostVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.facebook.FacebookBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.facebook.FacebookInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.facebook.FacebookVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding.FbiddingBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding.FbiddingInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding.FbiddingNative;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fbidding.FbiddingVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fineboost.FineBoostInterstital;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.fineboost.FineBoostVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.inmobi.InMoBiAdBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.inmobi.InMoBiAdInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.inmobi.InMoBiAdNative;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.inmobi.InMoBiAdVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.ironsource.IronSourceInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.ironsource.IronSourceVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.mobvista.MobvistaInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.mobvista.MobvistaVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen.SenPlayIcon;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.sen.SenVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.smaato.SmaatoBiddingBanner;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.smaato.SmaatoBiddingInterstital;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy.TapjoyInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy.TapjoyOfferWall;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.tapjoy.TapjoyVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity.UnityInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.unity.UnityVideo;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle.VungleInterstitial;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle.VungleNative;
import com.my.cooking.chef.kitchen.craze.fever.nads.ad.vungle.VungleVideo;

public class AdAdapterFactory {

	/**
	 * Six type strings are recognised: banner, interstitial, native, video, offerwall and
	 * playicon. Example: type "video" with name "sen" gives a SenVideo, while name "sen" with type
	 * "banner" gives null because the banner builder has no "sen" branch.
	 */
	public static AdAdapter createAdAdapter(AdBase adBase) {
		if (!hasThisPlatform(adBase)) {
			return null;
		}
		// Type is compared before name; a null or empty type cannot reach here, since
		// hasThisPlatform has already rejected it.
		if ("banner".equals(adBase.type)) {
			return createBannerAdAdapter(adBase);
		} else if ("interstitial".equals(adBase.type)) {
			return createInterstitialAdAdapter(adBase);
		} else if ("native".equals(adBase.type)) {
			return createNativeAdAdapter(adBase);
		} else if ("video".equals(adBase.type)) {
			return createVideoAdAdapter(adBase);
		} else if ("offerwall".equals(adBase.type)) {
			return createOfferWallAdapter(adBase);
		}else if("playicon".equals(adBase.type)){
			return createPlayIconAdapter(adBase);
		}
		// An unknown type, such as "rewarded", ends here with null even though the platform check
		// passed.
		return null;
	}

	/**
	 * Seven names have banner classes; "adnative" maps to AdNativeBanner and "smaato" to
	 * SmaatoBiddingBanner. Called directly, these builders skip the checks done by
	 * createAdAdapter, and adBase must be non-null because adBase.name is read at once.
	 */
	public static BannerAdAdapter createBannerAdAdapter(AdBase adBase) {
		if ("adcolony".equals(adBase.name)) {
			return new AdColonyBanner();
		} else if ("admob".equals(adBase.name)) {
			return new AdMobBanner();
		} else if ("adnative".equals(adBase.name)) {
			return new AdNativeBanner();
		} else if ("facebook".equals(adBase.name)) {
			return new FacebookBanner();
		} else if ("fbidding".equals(adBase.name)) {
			return new FbiddingBanner();
		} else if ("inmobi".equals(adBase.name)) {
			return new InMoBiAdBanner();
		} else if ("smaato".equals(adBase.name)) {
			return new SmaatoBiddingBanner();
		}
		return null;
	}

	/**
	 * Fifteen names have interstitial classes, more than any other kind; the spellings "ironsrc"
	 * and "unityads" must match the configured name exactly.
	 */
	public static InterstitialAdAdapter createInterstitialAdAdapter(AdBase adBase) {
		if ("adcolony".equals(adBase.name)) {
			return new AdColonyInterstitial();
		} else if ("admob".equals(adBase.name)) {
			return new AdMobInterstitial();
		} else if ("adnative".equals(adBase.name)) {
			return new AdNativeInterstitial();
		} else if ("facebook".equals(adBase.name)) {
			return new FacebookInterstitial();
		} else if ("ironsrc".equals(adBase.name)) {
			return new IronSourceInterstitial();
		} else if ("mobvista".equals(adBase.name)) {
			return new MobvistaInterstitial();
		} else if ("unityads".equals(adBase.name)) {
			return new UnityInterstitial();
		} else if ("vungle".equals(adBase.name)) {
			return new VungleInterstitial();
		} else if ("fbidding".equals(adBase.name)) {
			return new FbiddingInterstitial();
		} else if ("tapjoy".equals(adBase.name)) {
			return new TapjoyInterstitial();
		} else if ("inmobi".equals(adBase.name)) {
			return new InMoBiAdInterstitial();
		} else if ("chartboost".equals(adBase.name)) {
			return new ChartBoostInterstitial();
		} else if ("applovin".equals(adBase.name)) {
			return new AppLovinInterstitial();
		} else if ("smaato".equals(adBase.name)) {
			return new SmaatoBiddingInterstital();
		}else if ("fineboost".equals(adBase.name)) {
			return new FineBoostInterstital();
		}
		return null;
	}

	/**
	 * Six names support native ads; names such as "facebook", which have banner and interstitial
	 * classes, fall through to null here.
	 */
	public static NativeAdAdapter createNativeAdAdapter(AdBase adBase) {
		if ("adcolony".equals(adBase.name)) {
			return new AdColonyNative();
		} else if ("admob".equals(adBase.name)) {
			return new AdMobNative();
		} else if ("adnative".equals(adBase.name)) {
			return new AdNative();
		} else if ("vungle".equals(adBase.name)) {
			return new VungleNative();
		} else if ("fbidding".equals(adBase.name)) {
			return new FbiddingNative();
		} else if ("inmobi".equals(adBase.name)) {
			return new InMoBiAdNative();
		}
		return null;
	}

	/**
	 * Fourteen names have video classes, including "sen", which appears only here and in the
	 * play-icon builder.
	 */
	public static VideoAdAdapter createVideoAdAdapter(AdBase adBase) {
		if ("adcolony".equals(adBase.name)) {
			return new AdColonyVideo();
		} else if ("admob".equals(adBase.name)) {
			return new AdMobVideo();
		} else if ("facebook".equals(adBase.name)) {
			return new FacebookVideo();
		} else if ("ironsrc".equals(adBase.name)) {
			return new IronSourceVideo();
		} else if ("mobvista".equals(adBase.name)) {
			return new MobvistaVideo();
		} else if ("tapjoy".equals(adBase.name)) {
			return new TapjoyVideo();
		} else if ("unityads".equals(adBase.name)) {
			return new UnityVideo();
		} else if ("vungle".equals(adBase.name)) {
			return new VungleVideo();
		} else if ("fbidding".equals(adBase.name)) {
			return new FbiddingVideo();
		} else if ("inmobi".equals(adBase.name)) {
			return new InMoBiAdVideo();
		} else if ("chartboost".equals(adBase.name)) {
			return new ChartBoostVideo();
		} else if ("applovin".equals(adBase.name)) {
			return new AppLovinVideo();
		} else if ("sen".equals(adBase.name)) {
			return new SenVideo();
		}else if ("fineboost".equals(adBase.name)) {
			return new FineBoostVideo();
		}
		return null;
	}
	
	/**
	 * Only "tapjoy" yields an offer wall.
	 */
	public static OfferWallAdapter createOfferWallAdapter(AdBase adBase){
		if ("tapjoy".equals(adBase.name)) {
			return new TapjoyOfferWall();
		}		
			return null;
		
	}
	
	/**
	 * Only "sen" yields a play-icon adapter.
	 */
	public static PlayIconAdapter createPlayIconAdapter(AdBase adBase){
		if ("sen".equals(adBase.name)) {
			   return new SenPlayIcon();
		     }
		return null;
	}

	/**
	 * The checks short-circuit in order, so a null record returns false before its fields are
	 * read, and TextUtils.isEmpty treats null and "" alike. AdPlatform.isPlatformSdkIn must also
	 * accept the name, so a well-formed record it rejects still yields no adapter.
	 */
	public static boolean hasThisPlatform(AdBase adBase) {
		return adBase != null 
				&& !TextUtils.isEmpty(adBase.name)
				&& !TextUtils.isEmpty(adBase.type) 
				&& AdPlatform.isPlatformSdkIn(adBase.name);
	}

}
