/*
 * Builds the ad waterfalls once at startup. Three AdmobV3RLc and three FacebookV2RLc wrappers,
 * with index arguments 0, 1 and 2, are interleaved into the interstitial and reward lists ahead of
 * Unity Ads and ironSource; only the AdMob ones go into the banner list. Each slot's nextAd is
 * then chained to the next tier, and the tier-0 wrappers become the highest fields that LoadAdsLc
 * loads first. init must run after AdsManager's network objects exist and before LoadAdsLc reads
 * the highest fields.
 */
package lc.lcsdk.ads.network;

import java.util.ArrayList;

import lc.lcsdk.AdsManager;
import lc.lcsdk.ads.network.admob.AdmobV3RLc;
import lc.lcsdk.ads.network.facebook.FacebookV2RLc;

public class WaterfallsLc {
    public static ArrayList<AdLc> interstitialWf = new ArrayList<>();
    public static ArrayList<AdLc> rewardWf = new ArrayList<>();
    public static ArrayList<AdLc> bannerWf = new ArrayList<>();

    public  static AdLc highestInterstitialAd;
    public  static AdLc highestRewardAd;
    public  static AdLc highestBannerAd;

    public  static AdLc highestInterstitialFbAd;
    public  static AdLc highestRewardFbAd;
    public  static AdLc highestBannerFbAd;

    public static void init() {
        // The three tiers use indexes 0, 1 and 2. Each network's bannerArray, interstitialArray
        // and rewardArray need at least three entries, or get throws IndexOutOfBoundsException.
        AdmobV3RLc ad1 = new AdmobV3RLc(AdsManager.admobV3Lc, 0, 0, 0);
        AdmobV3RLc ad2 = new AdmobV3RLc(AdsManager.admobV3Lc, 1, 1, 1);
        AdmobV3RLc ad3 = new AdmobV3RLc(AdsManager.admobV3Lc, 2, 2, 2);
        FacebookV2RLc ad1Fb = new FacebookV2RLc(AdsManager.facebookV2Lc, 0, 0, 0);
        FacebookV2RLc ad2Fb = new FacebookV2RLc(AdsManager.facebookV2Lc, 1, 1, 1);
        FacebookV2RLc ad3Fb = new FacebookV2RLc(AdsManager.facebookV2Lc, 2, 2, 2);

        interstitialWf.add(ad1);
        interstitialWf.add(ad1Fb);
        interstitialWf.add(ad2);
        interstitialWf.add(ad2Fb);
        interstitialWf.add(ad3);
        interstitialWf.add(ad3Fb);
        // Interstitials end with Unity Ads then ironSource; the reward list has these two in the
        // opposite order, matching the chains set below.
        interstitialWf.add(AdsManager.unityAdsAd);
        interstitialWf.add(AdsManager.ironSourceAd);

        rewardWf.add(ad1);
        rewardWf.add(ad1Fb);
        rewardWf.add(ad2);
        rewardWf.add(ad2Fb);
        rewardWf.add(ad3);
        rewardWf.add(ad3Fb);
        rewardWf.add(AdsManager.ironSourceAd);
        rewardWf.add(AdsManager.unityAdsAd);

        // Only AdMob banner slots get explicit ids here; Facebook banner slots keep whatever id
        // they already had.
        AdsManager.admobV3Lc.bannerArray.get(0).id = 0 ;
        AdsManager.admobV3Lc.bannerArray.get(1).id = 1;
        AdsManager.admobV3Lc.bannerArray.get(2).id = 2;

        bannerWf.add(ad1);
        bannerWf.add(ad2);
        bannerWf.add(ad3);

        // AdMob interstitial chain: slot 0 to ad2, to ad3, to Unity Ads, to ironSource, then null.
        AdsManager.admobV3Lc.interstitialArray.get(0).nextAd = ad2;
        AdsManager.admobV3Lc.interstitialArray.get(1).nextAd = ad3;
        AdsManager.admobV3Lc.interstitialArray.get(2).nextAd = AdsManager.unityAdsAd;
        AdsManager.unityAdsAd.nextInterstitialAd = AdsManager.ironSourceAd;
        AdsManager.ironSourceAd.nextInterstitialAd = null;

        // AdMob reward chain: slot 0 to ad2, to ad3, to ironSource, to Unity Ads, then null, the
        // reverse fallback order to interstitials.
        AdsManager.admobV3Lc.rewardArray.get(0).nextAd = ad2;
        AdsManager.admobV3Lc.rewardArray.get(1).nextAd = ad3;
        AdsManager.admobV3Lc.rewardArray.get(2).nextAd = AdsManager.ironSourceAd;
        AdsManager.ironSourceAd.nextRewardAd = AdsManager.unityAdsAd;
        AdsManager.unityAdsAd.nextRewardAd = null;

        AdsManager.admobV3Lc.bannerArray.get(0).nextAd = ad2;
        AdsManager.admobV3Lc.bannerArray.get(1).nextAd = ad3;
        // Banners have no fallback past the third AdMob slot.
        AdsManager.admobV3Lc.bannerArray.get(2).nextAd = null;

        // The Facebook banner, interstitial and reward chains all end at slot 2 with null and
        // never reach Unity Ads or ironSource.
        AdsManager.facebookV2Lc.bannerArray.get(0).nextAd = ad2Fb;
        AdsManager.facebookV2Lc.bannerArray.get(1).nextAd = ad3Fb;
        AdsManager.facebookV2Lc.bannerArray.get(2).nextAd = null;

        AdsManager.facebookV2Lc.interstitialArray.get(0).nextAd = ad2Fb;
        AdsManager.facebookV2Lc.interstitialArray.get(1).nextAd = ad3Fb;
        AdsManager.facebookV2Lc.interstitialArray.get(2).nextAd = null;

        AdsManager.facebookV2Lc.rewardArray.get(0).nextAd = ad2Fb;
        AdsManager.facebookV2Lc.rewardArray.get(1).nextAd = ad3Fb;
        AdsManager.facebookV2Lc.rewardArray.get(2).nextAd = null;


        // These tier-0 wrappers are the entries that LoadAdsLc.LoadAds and the loadHigh methods
        // load.
        highestInterstitialAd = ad1;
        highestRewardAd = ad1;
        highestBannerAd = ad1;

        highestInterstitialFbAd = ad1Fb;
        highestRewardFbAd = ad1Fb;
        highestBannerFbAd = ad1Fb;
    }
}
