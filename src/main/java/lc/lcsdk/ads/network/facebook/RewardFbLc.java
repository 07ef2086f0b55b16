/*
 * Manages one Facebook rewarded video unit in a waterfall. loadRewardedVideoAd creates the
 * RewardedVideoAd on first use, then either records an ad that is still valid or starts a load
 * guarded by bLoading. The listener sets rewardedVideoAdLoaded and passes failures to nextAd
 * through Next. It tells Unity and Firebase when a video completes, and on close destroys the ad
 * and asks WaterfallsLc.highestRewardFbAd to load again. showReward plays only a loaded, valid ad.
 */
package lc.lcsdk.ads.network.facebook;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.WaterfallsLc;
import lc.lcsdk.firebase.FirebaseLc;

public class RewardFbLc {
    private String rewardId;
    /**
     * The listener's view of readiness; hasRewardAds returns it, while isRewardAdLoaded asks the
     * SDK object instead.
     */
    public boolean rewardedVideoAdLoaded = false;

    private static int sId = 0;
    private int id;

    private RewardedVideoAd rewardedAd;
    private Context context;

    private static String TAG = "RewardFbLc";

    public AdLc nextAd;
    public AdLc highestAd;

    /**
     * True from loadAd until the onAdLoaded or onError callback.
     */
    private boolean bLoading;

    public void init(Context context, String rewardId, RewardFbLc next, RewardFbLc first) {
        this.rewardId = rewardId;
        this.context = context;
        id = sId;
        sId++;
    }
    public boolean showReward() {
        // Returns false with no side effects when no valid ad exists, so the caller can try
        // another unit.
        if(rewardedAd == null || !rewardedAd.isAdLoaded() || rewardedAd.isAdInvalidated()) return false;
        rewardedAd.show();
        return true;
    }
    public void loadRewardedVideoAd() {
        // Creation happens before the bLoading check, so the ad object exists even when the call
        // returns early.
        if(rewardedAd == null) newRewardedVideoAd();

        if(bLoading) return;
        // An ad that is still valid is reused without a new request.
        if(rewardedAd.isAdLoaded() && !rewardedAd.isAdInvalidated()) {
            rewardedVideoAdLoaded = true;

        }
        else {
            rewardedVideoAdLoaded = false;
            bLoading = true;
            rewardedAd.loadAd();
            LogLc.Log("Load RewardedVideoAd");
        }

    }

    public void newRewardedVideoAd() {
        // Create the reward video ad.
        rewardedAd = new RewardedVideoAd(context,
                rewardId);
            rewardedAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
                    rewardedVideoAdLoaded = false;
                    bLoading = false;
                    // Next runs after bLoading is cleared, so this unit can be loaded again.
                    Next();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
                    bLoading = false;
                    rewardedVideoAdLoaded = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Rewarded video ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Rewarded video ad impression logged!");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    Log.d(TAG, "Rewarded video completed!");
                    // Completion sends AdmobReward to Unity; a video that only closes sends no
                    // reward message from this class.
                    new UnitySendMsg().Send("AdmobReward");
                    if(AdsManager.bAnalysisAds) FirebaseLc.event("ad_rewarded_" + AdsManager.screenName);
                }

                @Override
                public void onRewardedVideoClosed() {
                    Log.d(TAG, "Rewarded video ad closed!");
                    rewardedVideoAdLoaded = false;
                    // The object is destroyed and dropped so the next load builds a new one.
                    rewardedAd.destroy();
                    rewardedAd = null;
                    // After a close, the reload goes through WaterfallsLc.highestRewardFbAd rather
                    // than this unit.
                    WaterfallsLc.highestRewardFbAd.loadReward();
                    LogLc.Log("Closed RewardedVideoAd");
                    if(AdsManager.bAnalysisAds) FirebaseLc.event("ad_impression_reward_" + AdsManager.screenName);
                }

             });



    }
    public boolean hasRewardAds() {
        return rewardedVideoAdLoaded;
    }
    public boolean isRewardAdLoaded() {
        // rewardedAd is null after a close until the next loadRewardedVideoAd, so this reports
        // false in that window.
        if(rewardedAd == null) return false;
        return rewardedAd.isAdLoaded();
    }

    public void Next() {
        if(nextAd != null) nextAd.loadReward();
    }
}
