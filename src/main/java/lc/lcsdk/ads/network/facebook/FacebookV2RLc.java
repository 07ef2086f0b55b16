/*
 * Exposes one slot of a FacebookV2Lc as its own AdLc, forwarding every call to the banner,
 * interstitial or reward unit at the stored position. The positions index the lists that
 * FacebookV2Lc.init fills, so that init must run first and each position must be 0 to 2; otherwise
 * get throws IndexOutOfBoundsException.
 */
package lc.lcsdk.ads.network.facebook;

import lc.lcsdk.ads.network.AdLc;

public class FacebookV2RLc extends AdLc {
    public FacebookV2Lc facebook;
    public int interstitialPos;
    public  int rewardPos;
    public  int bannerPos;
    public FacebookV2RLc(FacebookV2Lc facebook, int interstitialPos, int rewardPos, int bannerPos) {
        this.facebook = facebook;
        this.interstitialPos = interstitialPos;
        this.rewardPos = rewardPos;
        this.bannerPos = bannerPos;
    }

    @Override
    public void loadInterstitial() {
        facebook.interstitialArray.get(interstitialPos).loadInterstitialAd();

    }

    @Override
    public void loadReward() {
        facebook.rewardArray.get(rewardPos).loadRewardedVideoAd();
    }

    @Override
    public boolean showInterstitial() {
        return facebook.interstitialArray.get(interstitialPos).showInterstitial();
    }


    @Override
    public boolean showReward() {
        return facebook.rewardArray.get(rewardPos).showReward();
    }
    @Override
    public boolean hasRewardAds() {
        // Asks the SDK object rather than the rewardedVideoAdLoaded flag, so this is false until a
        // load has created a RewardedVideoAd.
        return facebook.rewardArray.get(rewardPos).isRewardAdLoaded();
    }

    @Override
    public boolean hasInterstitialAds() {
        return facebook.interstitialArray.get(interstitialPos).hasInterstitialAd();
    }

    @Override
    public boolean showBanner() {
        return facebook.bannerArray.get(bannerPos).showBanner();
    }

    @Override
    public void hideBanner() {
        facebook.bannerArray.get(bannerPos).hideBanner();
    }

    @Override
    public void loadBanner() {
        facebook.bannerArray.get(bannerPos).loadBanner();
    }

    @Override
    public boolean isBannerLoaded() {
        // Reads the field directly; it is true once that banner's onAdLoaded has run.
        return facebook.bannerArray.get(bannerPos).bBannerLoaded;
    }

}
