/*
 * Each show here runs to the reward, where AdMob gives none if the user closes early; resume,
 * pause and destroy only log.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import standin.AdNetwork;

/**
 * Stand-in for Google Mobile Ads (AdMob): a rewarded video of the older API. A show plays out
 * later as a user's viewing does: opened, started, completed, the reward, closed.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdNetwork.request(MobileAds.TAG, adUnitId, request.toString(), () -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, () -> listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.d(MobileAds.TAG, "show rewarded video");
        AdNetwork.later(() -> {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem() {});
            listener.onRewardedVideoAdClosed();
        });
    }

    public void resume(Context context) {
        Log.d(MobileAds.TAG, "rewarded video resume");
    }

    public void pause(Context context) {
        Log.d(MobileAds.TAG, "rewarded video pause");
    }

    public void destroy(Context context) {
        Log.d(MobileAds.TAG, "rewarded video destroy");
    }
}
