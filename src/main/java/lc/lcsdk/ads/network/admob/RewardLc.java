/*
 * Loads and shows rewarded video through the MobileAds RewardedVideoAd instance, pointing its
 * listener at this tier before every load and show. The callbacks keep rewardedVideoAdLoaded in
 * step and forward a reward to Unity as "AdmobReward". They log Firebase events when
 * AdsManager.bAnalysisAds is on, pass a failed load to nextReward and reload highestReward after a
 * close. rewardOpened guards against a show that never opened, and onResume, onPause and onDestroy
 * pass the lifecycle on to the SDK instance.
 */
package lc.lcsdk.ads.network.admob;

import android.content.Context;
import android.os.Bundle;

import com.admob.eu.consent.AdMobEUConsent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.firebase.FirebaseLc;

/**
 * A tier on the older RewardedVideoAd API that acts as its own listener. nextReward takes
 * over after a failed load, and highestReward is reloaded after every close.
 */
public class RewardLc implements RewardedVideoAdListener {
    private String rewardId;
    public boolean rewardedVideoAdLoaded = false;
    private RewardedVideoAd mRewardedVideoAd;
    private Context context;
    private RewardLc nextReward;
    private RewardLc highestReward;
    /**
     * Starts true so the first show goes ahead; showReward sets it to false and
     * onRewardedVideoAdOpened sets it back.
     */
    private boolean rewardOpened = true;

    public void init(Context context, String rewardId, RewardLc nextAdmobReward, RewardLc highestAdmobReward) {
        this.rewardId = rewardId;
        // The application context is stored and reused to fetch the SDK instance and to resume,
        // pause and destroy it.
        this.context = context.getApplicationContext();
        this.nextReward = nextAdmobReward;
        // highestAdmobReward must not be null for any tier that can be shown, because
        // onRewardedVideoAdClosed calls it unconditionally.
        this.highestReward = highestAdmobReward;
    }

    public boolean showReward() {
        boolean show = false;
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            //上次show後未收到onRewardedVideoAdOpened時重建廣告
            if (false == rewardOpened) {
                // The instance is fetched again and this call returns false without showing; with
                // rewardOpened back to true, the next call shows if isLoaded still holds.
                newRewardedVideoAd();
                rewardOpened = true;
            } else {
                rewardOpened = false;
                // The SDK hands every tier the same instance, so the showing tier takes its
                // callbacks.
                mRewardedVideoAd.setRewardedVideoAdListener(this);
                mRewardedVideoAd.show();
                show = true;
            }
        }
        return show;
    }

    public void loadRewardedVideoAd() {
        if (mRewardedVideoAd == null) {
            newRewardedVideoAd();
        }
        // If the ad is already loaded, no request is sent; the cached flag is just set to match.
        if (! mRewardedVideoAd.isLoaded()) {
            rewardedVideoAdLoaded = false;

            AdRequest adRequest = null;
            //通知有效歐盟使用者
            if(AdMobEUConsent.isShowNonPersonalizedAdRequests){
                //歐盟有相關法令要求傳入參數
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                LogLc.Log("Load RewardedVideoAd NonP "+" true");
            }else {
                adRequest = new AdRequest.Builder().build();
                LogLc.Log("Load RewardedVideoAd NonP "+" false");
            }

            // The unit id is passed with each request rather than at creation, and the loading tier
            // takes the shared instance's callbacks.
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            mRewardedVideoAd.loadAd(rewardId, adRequest);

            LogLc.Log("Load RewardedVideoAd");
        } else {
            rewardedVideoAdLoaded = true;
        }
    }

    //建立新的獎勵廣告物件
    public void newRewardedVideoAd() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Only the tier whose listener is currently attached gets this callback, that is, the tier
        // that last loaded or showed.
        rewardedVideoAdLoaded = true;
        LogLc.Log("Rewarded Loaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        rewardOpened = true;
        // Impressions are counted on open here, whereas RewardNewLc logs its impression event on
        // close.
        if (AdsManager.bAnalysisAds) {
            FirebaseLc.event("ad_impression_reward_" + AdsManager.screenName);
        }
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        rewardedVideoAdLoaded = false;
        // After any close the highest tier is reloaded rather than this one, so the waterfall
        // restarts from the top.
        highestReward.loadRewardedVideoAd();
        LogLc.Log("Closed RewardedVideoAd");
    }


    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The Unity message goes out first and does not depend on bAnalysisAds.
        new UnitySendMsg().Send("AdmobReward");
        if (AdsManager.bAnalysisAds) {
            FirebaseLc.event("ad_rewarded_" + AdsManager.screenName);
        }
        LogLc.Log("Rewarded RewardedVideoAd");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        rewardedVideoAdLoaded = false;

        // Example with three tiers chained through init: the highest fails and loads the middle,
        // the middle fails and loads the lowest, and the lowest has a null nextReward, so the
        // chain stops.
        if (nextReward != null) {
            nextReward.loadRewardedVideoAd();
        }

        LogLc.Log("Failed Load RewardedVideoAd");
    }

    @Override
    public void onRewardedVideoCompleted() {
        LogLc.Log("Completed RewardedVideoAd");
    }

    public boolean hasRewardAds() {
        // This is the cached flag; isRewardAdLoaded asks the SDK instead.
        return rewardedVideoAdLoaded;
    }

    public boolean isRewardAdLoaded(){
        // The instance is null before the first load or newRewardedVideoAd, which counts as not
        // loaded.
        if (mRewardedVideoAd == null) {
            return false;
        }
        if (mRewardedVideoAd.isLoaded()) {
            return true;
        }
        return false;
    }

    public void onResume() {
        // Each lifecycle hook skips a tier that never created its instance.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(context);
        }
    }

    public void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(context);
        }
    }

    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(context);
        }
    }
}
