package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import standin.AdNetwork;

/**
 * Stand-in for Google Mobile Ads (AdMob): a full-screen ad. A show plays out later as a user's
 * viewing does: opened, then closed; the shown ad is then no longer loaded.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loading = false;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdNetwork.request(MobileAds.TAG, adUnitId, request.toString(), () -> {
            loading = false;
            loaded = true;
            listener.onAdLoaded();
        }, () -> {
            loading = false;
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.d(MobileAds.TAG, "show " + adUnitId);
        AdNetwork.later(() -> {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
