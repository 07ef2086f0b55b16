/*
 * Holds its app id, delegate and cached locations in statics shared by every caller.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.AdNetwork;

/**
 * Stand-in for Chartboost. A location caches once the SDK has started with a non-empty app id; a
 * show plays out later as a user's viewing does and uses up the cached ad. Everything is logged
 * under the tag "Chartboost".
 */
public class Chartboost {
    private static final String TAG = "Chartboost";
    /** The reward a completed video grants. */
    private static final int REWARD = 1;

    public enum CBPIDataUseConsent {
        NO_BEHAVIORAL
    }

    private static String appId = "";
    private static ChartboostDelegate delegate = new ChartboostDelegate() {};
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) {
        Log.d(TAG, "consent " + consent);
    }

    public static void restrictDataCollection(Context context, boolean restrict) {
        Log.d(TAG, "restrict data collection " + restrict);
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
        Log.d(TAG, "start " + appId);
        Chartboost.appId = appId;
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    /**
     * Chartboost reports cached and shown interstitials to the delegate, but this stub calls no
     * delegate method for interstitials, either on cache or on show.
     */
    public static void cacheInterstitial(String location) {
        AdNetwork.request(TAG, appId, " interstitial " + location, () -> interstitials.add(location), () -> {});
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            Log.d(TAG, "show interstitial " + location);
        }
    }

    public static void cacheRewardedVideo(String location) {
        AdNetwork.request(TAG, appId, " rewarded video " + location, () -> {
            rewardedVideos.add(location);
            delegate.didCacheRewardedVideo(location);
        }, () -> delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND));
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (!rewardedVideos.remove(location)) {
            return;
        }
        Log.d(TAG, "show rewarded video " + location);
        AdNetwork.later(() -> {
            delegate.willDisplayVideo(location);
            delegate.didDisplayRewardedVideo(location);
            delegate.didCompleteRewardedVideo(location, REWARD);
            delegate.didCloseRewardedVideo(location);
            delegate.didDismissRewardedVideo(location);
        });
    }
}
