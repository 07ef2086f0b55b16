package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import standin.AdNetwork;

/**
 * Stand-in for Google Mobile Ads (AdMob): a rewarded ad, good for one show. The show plays out
 * later as a user's viewing does: opened, the reward, closed; a second show fails.
 */
public class RewardedAd {
    private final String adUnitId;
    private boolean loaded = false;
    private boolean shown = false;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        AdNetwork.request(MobileAds.TAG, adUnitId, request.toString(), () -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, () -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded || shown) {
            AdNetwork.later(() -> callback.onRewardedAdFailedToShow(AdRequest.ERROR_CODE_INTERNAL_ERROR));
            return;
        }
        shown = true;
        Log.d(MobileAds.TAG, "show " + adUnitId);
        AdNetwork.later(() -> {
            loaded = false;
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() {});
            callback.onRewardedAdClosed();
        });
    }
}
