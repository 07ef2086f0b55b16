/*
 * Drives one rewarded tier on the RewardedAd API. newRewardedVideoAd builds each RewardedAd with
 * its unit id and its load callback, and each object is used for one show. showReward attaches a
 * fresh RewardedAdCallback per show. Closing or failing to show drops the object and reloads
 * WaterfallsLc.highestRewardAd, and a failed load passes on to nextAd through Next.
 * rewardedVideoAdLoaded is the cached state read by hasRewardAds and by AdmobV3Lc.
 */
package lc.lcsdk.ads.network.admob;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.admob.eu.consent.AdMobEUConsent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.WaterfallsLc;
import lc.lcsdk.firebase.FirebaseLc;

public class RewardNewLc {
    private static int sId = 0;
    private int id;
    private String rewardId;
    public boolean rewardedVideoAdLoaded = false;
    private RewardedAd rewardedAd;
    private Context context;
    public AdLc nextAd;
    public AdLc highestAd;
    /**
     * Built together with each RewardedAd, so loadAd always gets the callback that belongs to the
     * current object.
     */
    private RewardedAdLoadCallback adLoadCallback;

    public void init(Context context, String rewardId, RewardNewLc nextAdmobReward, RewardNewLc highestAdmobReward) {
        this.rewardId = rewardId;
        this.context = context;
        id = sId;
        sId ++;
    }

    public boolean showReward() {
        boolean show = false;
        // There is no opened guard here, unlike InterstitialLc; the callback object is new on
        // every show.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdClosed() {
                    rewardedVideoAdLoaded = false;
                    // Nulling makes the next loadRewardedVideoAd build a new RewardedAd, since a
                    // shown one cannot be loaded again.
                    rewardedAd = null;
                    WaterfallsLc.highestRewardAd.loadReward();
                    LogLc.Log("Closed RewardedVideoAd");

                    if (AdsManager.bAnalysisAds) {
                        // The impression event fires on close, whether or not a reward was earned.
                        FirebaseLc.event("ad_impression_reward_" + AdsManager.screenName);
                    }
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    new UnitySendMsg().Send("AdmobReward");
                    if (AdsManager.bAnalysisAds) {
                        FirebaseLc.event("ad_rewarded_" + AdsManager.screenName);
                    }
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    rewardedVideoAdLoaded = false;
                    // Same reset as on close, without the analytics event.
                    rewardedAd = null;
                    WaterfallsLc.highestRewardAd.loadReward();
                }
            };
            // AdsManager.currentActivity must be set, since the ad is shown from that activity.
            rewardedAd.show(AdsManager.currentActivity, adCallback);
            show = true;
        }
        return show;
    }

    public void loadRewardedVideoAd() {
        if (rewardedAd == null) {
            newRewardedVideoAd();
        }
        // An ad that is already loaded is not requested again; only the cached flag is set.
        if (! rewardedAd.isLoaded()) {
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
            rewardedAd.loadAd(adRequest, adLoadCallback);

            LogLc.Log("Load RewardedVideoAd");
        } else {
            rewardedVideoAdLoaded = true;
        }
    }

    //建立新的獎勵廣告物件及其載入回呼
    public void newRewardedVideoAd() {
        rewardedAd = new RewardedAd(context, rewardId);
        adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                rewardedVideoAdLoaded = true;
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                rewardedVideoAdLoaded = false;
                // The flag is cleared before handing over, so hasRewardAds reports false for this
                // tier while the next one loads.
                Next();
            }
        };
    }

    public boolean hasRewardAds() {
        // This is the cached flag; isRewardAdLoaded below asks the SDK, and AdmobV3RLc uses that
        // one.
        return rewardedVideoAdLoaded;
    }

    public boolean isRewardAdLoaded(){
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isLoaded()) {
            return true;
        }
        return false;
    }

    public void Next() {
        // A null nextAd ends the fall-through chain, and nothing else is loaded.
        if (nextAd != null) {
            nextAd.loadReward();
        }
    }

}
