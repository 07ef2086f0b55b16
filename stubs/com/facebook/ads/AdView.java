package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdNetwork;

/**
 * Stand-in for Facebook Audience Network: a banner, a real view that the app adds to its layout.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(FullScreenAd.TAG, placementId, "", () -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
