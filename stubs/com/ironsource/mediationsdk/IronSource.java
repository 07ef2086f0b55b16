/*
 * Fill hangs only on the app key being non-empty, and every show earns its reward; ironSource's
 * own SDK can also fail on the network, and a user who leaves a video early earns nothing.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

import standin.AdNetwork;

/**
 * Stand-in for ironSource. Interstitials load on request once their unit is initialised; rewarded
 * videos load by themselves from init on, and again after each show. Ads fill when the app key
 * is non-empty. A show plays out later as a user's viewing does. Everything is logged under the
 * tag "IronSource".
 */
public class IronSource {
    private static final String TAG = "IronSource";

    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO
    }

    private static String appKey = "";
    private static final Set<AD_UNIT> initialized = EnumSet.noneOf(AD_UNIT.class);
    private static boolean interstitialReady = false;
    private static boolean rewardedVideoAvailable = false;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    /**
     * Only logs, where ironSource's SDK records the consent for its networks.
     */
    public static void setConsent(boolean consent) {
        Log.d(TAG, "consent " + consent);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.d(TAG, "init " + appKey);
        IronSource.appKey = appKey;
        for (AD_UNIT adUnit : adUnits) {
            initialized.add(adUnit);
            if (adUnit == AD_UNIT.REWARDED_VIDEO) {
                loadRewardedVideo();
            }
        }
    }

    private static void loadRewardedVideo() {
        AdNetwork.request(TAG, appKey, " rewarded video", () -> {
            rewardedVideoAvailable = true;
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }, () -> rewardedVideoListener.onRewardedVideoAvailabilityChanged(false));
    }

    public static void loadInterstitial() {
        if (!initialized.contains(AD_UNIT.INTERSTITIAL)) {
            AdNetwork.later(() -> interstitialListener.onInterstitialAdLoadFailed(
                    new IronSourceError(508, "interstitial not initialised")));
            return;
        }
        AdNetwork.request(TAG, appKey, " interstitial", () -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        }, () -> interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "no fill")));
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            AdNetwork.later(() -> interstitialListener.onInterstitialAdShowFailed(
                    new IronSourceError(509, "no interstitial ready")));
            return;
        }
        interstitialReady = false;
        Log.d(TAG, "show interstitial");
        AdNetwork.later(() -> {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            AdNetwork.later(() -> rewardedVideoListener.onRewardedVideoAdShowFailed(
                    new IronSourceError(509, "no rewarded video available")));
            return;
        }
        rewardedVideoAvailable = false;
        Log.d(TAG, "show rewarded video");
        AdNetwork.later(() -> {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
            rewardedVideoListener.onRewardedVideoAdClosed();
            loadRewardedVideo();
        });
    }

    /**
     * Only logs, where ironSource forwards the activity's lifecycle to its networks.
     */
    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }
}
