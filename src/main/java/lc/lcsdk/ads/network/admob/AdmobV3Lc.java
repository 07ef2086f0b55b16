/*
 * Initializes the Mobile Ads SDK and builds a three-tier waterfall each for banners, interstitials
 * and rewarded ads. The AdLc show and has queries walk each list from index 0. The first tier
 * whose flag is set, or whose own show call succeeds, ends the walk, so an earlier tier always
 * gets the first try. init must run before any other call, because it stores the context and fills
 * the lists; until then every loop sees an empty list and returns false. Nothing here starts a
 * load; loading goes through the tier objects.
 */
package lc.lcsdk.ads.network.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.ad.BannerLc;

/**
 * Holds three AdMob tiers per ad format. Each list is filled as highestAd, middleAd, lowestAd, so
 * those objects sit at positions 0, 1 and 2, which AdmobV3RLc indexes.
 */
public class AdmobV3Lc extends AdLc {
    /**
     * The position in each list is also the order in which the show and has methods below try the
     * tiers.
     */
    public ArrayList<BannerLc> bannerArray = new ArrayList<>();
    public ArrayList<InterstitialLc> interstitialArray = new ArrayList<>();
    public ArrayList<RewardNewLc> rewardArray = new ArrayList<>();

    @Override
    public void init(Context context) {
        this.context = context;
        MobileAds.initialize(context, AdsId.appId);

        // Each builder reads this.context, so the assignment above must come first.
        CreateBanners();
        CreateInterstitialAds();
        CreateRewardedVideoAds();
    }

    private void CreateBanners() {
        BannerAdmobLc highestAd = new BannerAdmobLc();
        BannerAdmobLc middleAd = new BannerAdmobLc();
        BannerAdmobLc lowestAd = new BannerAdmobLc();
        // The init order sets the static ids, so highestAd gets the smallest. BannerAdmobLc only
        // lets a lower id replace the banner on screen, which gives highestAd top display priority.
        highestAd.init(context, AdsId.admobBannerHId, middleAd, highestAd);
        middleAd.init(context,  AdsId.admobBannerMId, lowestAd, highestAd);
        lowestAd.init(context, AdsId.admobBannerLId, null, highestAd);

        bannerArray.add(highestAd);
        bannerArray.add(middleAd);
        bannerArray.add(lowestAd);
    }

    private void CreateInterstitialAds() {
        InterstitialLc highestAd = new InterstitialLc();
        InterstitialLc middleAd = new InterstitialLc();
        InterstitialLc lowestAd = new InterstitialLc();
        highestAd.init(context, AdsId.admobFullHId, middleAd, highestAd);
        middleAd.init(context, AdsId.admobFullMId, lowestAd, highestAd);
        lowestAd.init(context, AdsId.admobFullLId, null, highestAd);

        interstitialArray.add(highestAd);
        interstitialArray.add(middleAd);
        interstitialArray.add(lowestAd);
    }

    private void CreateRewardedVideoAds() {
        RewardNewLc highestAd = new RewardNewLc();
        RewardNewLc middleAd = new RewardNewLc();
        RewardNewLc lowestAd = new RewardNewLc();
        highestAd.init(context, AdsId.admobRewardHId, middleAd, highestAd);
        middleAd.init(context, AdsId.admobRewardMId, lowestAd, highestAd);
        lowestAd.init(context, AdsId.admobRewardLId, null, highestAd);

        rewardArray.add(highestAd);
        rewardArray.add(middleAd);
        rewardArray.add(lowestAd);
    }

    @Override
    public boolean showBanner() {
        for (int i = 0; i < bannerArray.size(); i++) {
            // A tier counts as soon as its cached loaded flag is set. true is returned even if
            // that tier's own showBanner returns false, for example when its view is not the one
            // currently attached.
            if (bannerArray.get(i).bBannerLoaded) {
                bannerArray.get(i).showBanner();
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideBanner() {
        for (int i = 0; i < bannerArray.size(); i++) {
           // Every tier is hidden, because more than one may own a view; a tier with no view yet
           // returns early.
           bannerArray.get(i).hideBanner();
        }
    }

    @Override
    public boolean showInterstitial() {
        for (int i = 0; i < interstitialArray.size(); i++) {
            // A tier whose last show never reached onAdOpened rebuilds its ad and returns false,
            // so the loop falls through to the next tier.
            if(interstitialArray.get(i).showInterstitial()){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasInterstitialAds() {
        for (int i = 0; i < interstitialArray.size(); i++) {
            // Reads the cached flag, which showInterstitial clears and onAdLoaded sets; AdmobV3RLc
            // asks the SDK instead.
            if (interstitialArray.get(i).interstitialAdLoaded) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean showReward(){
        for (int i = 0; i < rewardArray.size(); i++) {
            // RewardNewLc.showReward is true only when its RewardedAd exists and reports loaded.
            if (rewardArray.get(i).showReward()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasRewardAds() {
        for (int i = 0; i < rewardArray.size(); i++) {
            // This is the cached flag again, set by the load callback and cleared on close, on a
            // failed show or on a failed load.
            if (rewardArray.get(i).rewardedVideoAdLoaded) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

}
