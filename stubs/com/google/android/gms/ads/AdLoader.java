/*
 * A missing ad unit id fails as no fill here, where AdMob throws instead.
 */
package com.google.android.gms.ads;

import standin.AdNetwork;

/**
 * Stand-in plumbing for Google Mobile Ads (AdMob): the load that banners and interstitials share.
 */
class AdLoader {
    String adUnitId;
    AdListener listener = new AdListener() {};
    boolean loading = false;
    boolean loaded = false;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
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
}
