/*
 * Builds three-tier waterfalls of Facebook banner, interstitial and rewarded units from the H, M
 * and L ids in AdsId. It answers the AdLc show and has calls by scanning each list in insertion
 * order, stopping at the first unit that succeeds, so earlier entries are preferred. init must run
 * first: it fills bannerArray, interstitialArray and rewardArray, which FacebookV2RLc reads by
 * position.
 */
package lc.lcsdk.ads.network.facebook;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.ad.BannerLc;

public class FacebookV2Lc extends AdLc {
    public ArrayList<BannerLc> bannerArray = new ArrayList<>();

    public ArrayList<InterstitialFbLc> interstitialArray = new ArrayList<>();
    public ArrayList<RewardFbLc> rewardArray = new ArrayList<>();
    @Override
    public void init(Activity activity, Context context) {
        // context feeds the banner and reward units; activity feeds the interstitial units, whose
        // init takes an Activity.
        this.activity = activity;
        this.context = context;
        CreateBanners();
        CreateInterstitialAds();
        CreateRewardedVideoAds();

    }

    private void CreateBanners() {
        //3 banners
        BannerFbLc banner1 = new BannerFbLc();
        BannerFbLc banner2 = new BannerFbLc();
        BannerFbLc banner3 = new BannerFbLc();

        // BannerFbLc numbers itself from a static counter, so this creation order sets the ids
        // that addContentView compares.
        banner1.init(context, AdsId.fbBannerHId, banner2, banner1);
        banner2.init(context, AdsId.fbBannerMId, banner3, banner1);
        banner3.init(context, AdsId.fbBannerLId, null, banner1);

        bannerArray.add(banner1);
        bannerArray.add(banner2);
        bannerArray.add(banner3);
    }

    private void CreateInterstitialAds() {
        InterstitialFbLc interstitial1 = new InterstitialFbLc();
        InterstitialFbLc interstitial2 = new InterstitialFbLc();
        InterstitialFbLc interstitial3 = new InterstitialFbLc();

        interstitial1.init(activity, AdsId.fbFullHId, interstitial2, interstitial1);
        interstitial2.init(activity, AdsId.fbFullMId, interstitial3, interstitial1);
        interstitial3.init(activity, AdsId.fbFullLId, null, interstitial1);

        // List order is the priority order used by showInterstitial and hasInterstitialAds below.
        interstitialArray.add(interstitial1);
        interstitialArray.add(interstitial2);
        interstitialArray.add(interstitial3);

    }

    private void CreateRewardedVideoAds() {
        RewardFbLc reward1 = new RewardFbLc();
        RewardFbLc reward2 = new RewardFbLc();
        RewardFbLc reward3 = new RewardFbLc();

        reward1.init(context, AdsId.fbRewardHId, reward2, reward1);
        reward2.init(context, AdsId.fbRewardMId, reward3, reward1);
        reward3.init(context, AdsId.fbRewardLId, null, reward1);

        rewardArray.add(reward1);
        rewardArray.add(reward2);
        rewardArray.add(reward3);

    }

    @Override
    public boolean showBanner() {
        // True means a loaded banner was found, not that it became visible: BannerFbLc.showBanner
        // can still return false when that banner is not curAdView.
        for(int i = 0; i < bannerArray.size(); ++i) {
            if(bannerArray.get(i).bBannerLoaded) {
                bannerArray.get(i).showBanner();
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideBanner() {
        // Every unit is hidden, because this class does not track which one is attached.
        for(int i = 0; i < bannerArray.size(); ++i) {
            bannerArray.get(i).hideBanner();
        }
    }
    @Override
    public boolean showInterstitial() {
        // Each unit returns false without showing when its ad is missing, unloaded or invalidated,
        // so the loop moves on to the next tier.
        for(int i = 0; i < interstitialArray.size(); ++i){
            if(interstitialArray.get(i).showInterstitial()) return true;
        }
        return false;
    }

    @Override
    public boolean hasInterstitialAds() {
        for(int i = 0; i < interstitialArray.size(); ++i)  {
            // Reads the listener-maintained flag rather than asking the SDK, so the result follows
            // the last load, error or show.
            if(interstitialArray.get(i).interstitialAdLoaded) return true;
        }
        return false;
    }

    @Override
    public boolean showReward() {
        // Stops at the first unit that reports a successful show; units without a valid ad return
        // false.
        for(int i = 0; i < rewardArray.size(); ++i){
            if(rewardArray.get(i).showReward()) return true;
        }
        return false;
    }

    @Override
    public boolean hasRewardAds() {
        for(int i = 0; i < rewardArray.size(); ++i)  {
            if(rewardArray.get(i).rewardedVideoAdLoaded) return true;
        }
        return false;
    }
}
