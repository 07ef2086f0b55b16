/*
 * Only rewarded video callbacks; Chartboost's class also has interstitial ones.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for Chartboost: the rewarded video callbacks an app may take.
 */
public abstract class ChartboostDelegate {
    public void didCacheRewardedVideo(String location) {}

    public void didDismissRewardedVideo(String location) {}

    public void didCloseRewardedVideo(String location) {}

    public void didClickRewardedVideo(String location) {}

    public void didCompleteRewardedVideo(String location, int reward) {}

    public void willDisplayVideo(String location) {}

    public void didDisplayRewardedVideo(String location) {}

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
}
