package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads (AdMob): the SDK's entry. Everything AdMob does is logged under
 * the tag "AdMob".
 */
public class MobileAds {
    public static final String TAG = "AdMob";
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String applicationCode) {
        Log.d(TAG, "initialize " + applicationCode);
    }

    /** One rewarded video for the whole app, as the SDK's. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
