/*
 * Exposes one chosen tier of a shared AdmobV3Lc as a standalone AdLc, forwarding each call to the
 * banner, interstitial or reward object at the stored list position.
 */
package lc.lcsdk.ads.network.admob;

import lc.lcsdk.ads.network.AdLc;

//使用第三版的Admob SDK Lc
public class AdmobV3RLc  extends AdLc {
    public AdmobV3Lc admob;
    public int interstitialPos,rewardPos,bannerPos;


    /**
     * The positions index lists that admob.init fills with three entries each, so every position
     * must be 0, 1 or 2 and init must already have run; otherwise get throws
     * IndexOutOfBoundsException.
     */
    public AdmobV3RLc(AdmobV3Lc admob, int interstitialPos, int rewardPos, int bannerPos){
        this.admob = admob;
        this.interstitialPos = interstitialPos;
        this.rewardPos = rewardPos;
        this.bannerPos = bannerPos;
    }

    @Override
    public void loadInterstitial() {
        admob.interstitialArray.get(interstitialPos).loadInterstitialAd();
    }

    @Override
    public void  loadReward(){
        admob.rewardArray.get(rewardPos).loadRewardedVideoAd();
    }

    @Override
    public boolean showInterstitial() {
        return admob.interstitialArray.get(interstitialPos).showInterstitial();
    }

    @Override
    public boolean showReward(){
        return admob.rewardArray.get(rewardPos).showReward();
    }

    @Override
    public boolean hasRewardAds() {
        // Asks the SDK through isRewardAdLoaded rather than reading the cached flag that
        // AdmobV3Lc.hasRewardAds uses.
        return admob.rewardArray.get(rewardPos).isRewardAdLoaded();
    }

    @Override
    public boolean hasInterstitialAds() {
        return admob.interstitialArray.get(interstitialPos).hasInterstitialAd();
    }

    @Override
    public boolean showBanner() {
        return admob.bannerArray.get(bannerPos).showBanner();
    }

    @Override
    public void hideBanner() {
        admob.bannerArray.get(bannerPos).hideBanner();
    }

    @Override
    public void loadBanner(){
        admob.bannerArray.get(bannerPos).loadBanner();
    }

    @Override
    public boolean isBannerLoaded() {
        // Unlike the two has methods above, this reads the cached flag.
        return admob.bannerArray.get(bannerPos).bBannerLoaded;
    }
}
