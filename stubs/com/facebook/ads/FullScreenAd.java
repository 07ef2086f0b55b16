package com.facebook.ads;

import android.os.SystemClock;
import android.util.Log;

import standin.AdNetwork;

/**
 * Stand-in for Facebook Audience Network: what its interstitials and rewarded videos share. A
 * loaded ad expires after an hour; a show plays out later as a user's viewing does, and the shown
 * ad is then no longer loaded. Everything is logged under the tag "FacebookAds".
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    static final String TAG = "FacebookAds";
    private static final long EXPIRY_MS = 60 * 60 * 1000;

    private final String placementId;
    protected L listener;
    private boolean loaded = false;
    private long loadedAt;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(TAG, placementId, "", () -> {
            loaded = true;
            loadedAt = SystemClock.elapsedRealtime();
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        Log.d(TAG, "show " + placementId);
        AdNetwork.later(() -> {
            loaded = false;
            listener.onLoggingImpression(this);
            playOut();
        });
        return true;
    }

    public void destroy() {
        Log.d(TAG, "destroy " + placementId);
    }

    /** What the user's viewing reports after the impression. */
    abstract void playOut();
}
