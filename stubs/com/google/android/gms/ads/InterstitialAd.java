package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import standin.AdNetwork;

/**
 * Stand-in for Google Mobile Ads (AdMob): a full-screen ad. A show plays out later as a user's
 * viewing does: opened, then closed; the shown ad is then no longer loaded.
 */
public class InterstitialAd extends AdLoader {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return loaded;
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
