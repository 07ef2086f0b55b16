package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network: an interstitial; its show is displayed, then dismissed.
 */
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void playOut() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
