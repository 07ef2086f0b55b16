package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import standin.AdNetwork;

/**
 * Stand-in for Unity Ads. Initialisation succeeds with a non-empty game id; from then on every
 * placement is ready but while it is being shown, and it loads again after each show. A show
 * plays out later as a user's viewing does: started, then finished COMPLETED. Everything is
 * logged under the tag "UnityAds".
 */
public class UnityAds {
    private static final String TAG = "UnityAds";

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    private static boolean initialized = false;
    private static IUnityAdsListener listener;
    private static final Set<String> showing = new HashSet<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        AdNetwork.request(TAG, gameId, " initialize", () -> initialized = true,
                () -> listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "empty game id"));
    }

    public static boolean isReady(String placementId) {
        return initialized && !showing.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            AdNetwork.later(() -> listener.onUnityAdsFinish(placementId, FinishState.ERROR));
            return;
        }
        showing.add(placementId);
        Log.d(TAG, "show " + placementId);
        AdNetwork.later(() -> {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            AdNetwork.later(() -> showing.remove(placementId));
        });
    }
}
