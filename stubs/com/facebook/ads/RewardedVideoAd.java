package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network: a rewarded video; its show is completed, then closed.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void playOut() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
