package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdNetwork;

/**
 * Stand-in for Google Mobile Ads (AdMob): a banner, a real view that the app adds to its layout.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loading = false;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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

    public void loadAd(AdRequest request) {
        loading = true;
        AdNetwork.request(MobileAds.TAG, adUnitId, request.toString(), () -> {
            loading = false;
            listener.onAdLoaded();
        }, () -> {
            loading = false;
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = new AdListener() {};
    }
}
