package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads (AdMob): a banner, a real view that the app adds to its layout.
 */
public class AdView extends FrameLayout {
    private final AdLoader loader = new AdLoader();
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        loader.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public boolean isLoading() {
        return loader.isLoading();
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        loader.setAdListener(new AdListener() {});
    }
}
