/*
 * Drives ad preloading across the waterfall. LoadAds starts the top AdMob and Facebook entries,
 * then schedules delayed checks. The loadHigh methods reload a network's top entry only when none
 * of that network's slots holds a ready ad. Each check sleeps on a background thread, then on the
 * UI thread of AdsManager.currentActivity falls back to Unity Ads for interstitials or ironSource
 * for rewards if neither AdMob nor Facebook has an ad. A volatile flag per format keeps at most
 * one check pending.
 */
package lc.lcsdk.ads.network;

import lc.lcsdk.AdsManager;

public class LoadAdsLc
{
    /**
     * Delay read by the interstitial check thread when it starts sleeping; a call made while a
     * check is pending only overwrites it, which matters only if that thread has not yet reached
     * sleep.
     */
    private static long time;
    private static long rewardTime;
    /**
     * Needs WaterfallsLc.init to have run first, or the highest fields are still null; the
     * 15-second checks give these first loads time to finish before any fallback network is asked.
     */
    static public void LoadAds()
    {
        WaterfallsLc.highestBannerAd.loadBanner();
        WaterfallsLc.highestInterstitialAd.loadInterstitial();
        WaterfallsLc.highestInterstitialFbAd.loadInterstitial();
        WaterfallsLc.highestRewardAd.loadReward();
        WaterfallsLc.highestRewardFbAd.loadReward();

        startCheckInterstitial(15000);
        startCheckReward(15000);
    }
    /**
     * Each loop stops at the first ready slot, so for example AdMob reward slots [false, true,
     * false] stop at index 1 with true and no AdMob reload is issued.
     */
    static public void loadHighReward(boolean bCheckLoad)
    {
        boolean bLoaded = false;
        for(int i = 0; i < AdsManager.admobV3Lc.rewardArray.size(); ++i) {
            bLoaded = AdsManager.admobV3Lc.rewardArray.get(i).isRewardAdLoaded();
            if(bLoaded) {
                break;
            }
        }
        if (!bLoaded) {
            WaterfallsLc.highestRewardAd.loadReward();
        }

        boolean bLoadedFb = false;
        for (int j = 0; j < AdsManager.facebookV2Lc.rewardArray.size(); ++j) {
            bLoadedFb = AdsManager.facebookV2Lc.rewardArray.get(j).isRewardAdLoaded();
            if (bLoadedFb) {
                break;
            }
        }
        if (!bLoadedFb) {
            WaterfallsLc.highestRewardFbAd.loadReward();
        }

        // Only when both networks lack a ready ad and the caller asks for it is a shorter 7-second
        // fallback check scheduled.
        if (!bLoaded && !bLoadedFb && bCheckLoad)
        {
            startCheckReward(7000);
        }
    }

    /**
     * Same scheme as loadHighReward, using hasInterstitialAd on the interstitial slots.
     */
    static public void loadHighInterstitial(boolean bCheckLoad)
    {
        boolean bLoaded = false;
        for(int i = 0; i < AdsManager.admobV3Lc.interstitialArray.size(); ++i) {
            bLoaded = AdsManager.admobV3Lc.interstitialArray.get(i).hasInterstitialAd();
            if(bLoaded) {
                break;
            }
        }
        if (!bLoaded) {
            WaterfallsLc.highestInterstitialAd.loadInterstitial();
        }

        boolean bLoadedFb = false;
        for (int j = 0; j < AdsManager.facebookV2Lc.interstitialArray.size(); ++j) {
            bLoadedFb = AdsManager.facebookV2Lc.interstitialArray.get(j).hasInterstitialAd();
            if (bLoadedFb) {
                break;
            }
        }
        if (!bLoadedFb) {
            WaterfallsLc.highestInterstitialFbAd.loadInterstitial();
        }

        if (!bLoaded && !bLoadedFb && bCheckLoad)
        {
            startCheckInterstitial(7000);
        }
    }

    /**
     * True while an interstitial check thread sleeps; it is cleared before the UI-thread work is
     * posted, so a new check can start as soon as the sleep ends.
     */
    static private volatile boolean bCheckInterstitial = false;

    static public void startCheckInterstitial(long milli)
    {
        time = milli;
        // A second call while a check is pending starts no thread, so two calls within the delay
        // produce a single check.
        if (bCheckInterstitial)
        {
            return;
        }
        bCheckInterstitial = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // An interruption is swallowed, so the check then simply runs early.
                    Thread.sleep(time);
                } catch (Exception ignored) {}
                bCheckInterstitial = false;

                // The ready checks and fallback load run on the UI thread; a null currentActivity
                // would throw here on the background thread instead.
                AdsManager.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        boolean bHasAd = false;
                        for(int i = 0; i < AdsManager.admobV3Lc.interstitialArray.size(); ++i) {
                            bHasAd = AdsManager.admobV3Lc.interstitialArray.get(i).hasInterstitialAd();
                            if(bHasAd) {
                                break;
                            }
                        }

                        // Facebook slots are consulted only when no AdMob slot is ready.
                        if(!bHasAd)
                        {
                            for(int i = 0; i < AdsManager.facebookV2Lc.interstitialArray.size(); ++i) {
                                bHasAd = AdsManager.facebookV2Lc.interstitialArray.get(i).hasInterstitialAd();
                                if(bHasAd) {
                                    break;
                                }
                            }
                        }

                        if(!bHasAd)
                        {
                            AdsManager.unityAdsAd.loadInterstitial();
                        }
                    }
                });
            }
        }).start();
    }

    static private volatile boolean bCheckReward = false;
    /**
     * Mirrors startCheckInterstitial with its own flag and delay, checking isRewardAdLoaded and
     * falling back to ironSource rather than Unity Ads.
     */
    static public void startCheckReward(int milli){
        rewardTime = milli;
        if (bCheckReward)
        {
            return;
        }
        bCheckReward = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(rewardTime);
                } catch (Exception ignored) {
                }
                bCheckReward = false;

                AdsManager.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        boolean bHasAd = false;
                        for(int i = 0; i < AdsManager.admobV3Lc.rewardArray.size(); ++i) {
                            bHasAd = AdsManager.admobV3Lc.rewardArray.get(i).isRewardAdLoaded();
                            if(bHasAd) {
                                break;
                            }
                        }

                        if(!bHasAd)
                        {
                            for(int i = 0; i < AdsManager.facebookV2Lc.rewardArray.size(); ++i) {
                                bHasAd = AdsManager.facebookV2Lc.rewardArray.get(i).isRewardAdLoaded();
                                if(bHasAd) {
                                    break;
                                }
                            }
                        }

                        if(!bHasAd)
                        {
                            AdsManager.ironSourceAd.loadReward();
                        }
                    }
                });
            }
        }).start();
    }
}
