package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads (AdMob): the reward a user earned.
 */
public interface RewardItem {
}
