/*
 * Checks what Init builds: the AdMob app start, three tiers for each format on AdMob and Facebook,
 * opposite fallbacks between Unity Ads and ironSource, and first loads on the top tiers only. A
 * second test passes lifecycle calls without calling Init.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import lc.lcsdk.ads.network.WaterfallsLc;

public class StartTest extends GameHost {
    @Test
    public void initWiresTheNetworksAndLoadsTheTopTiers() {
        AdsManager.Init(activity);
        settle();

        assertTrue(logs("AdMob").contains("initialize admob-app-id"));
        assertEquals(3, AdsManager.admobV3Lc.bannerArray.size());
        assertEquals(3, AdsManager.admobV3Lc.interstitialArray.size());
        assertEquals(3, AdsManager.admobV3Lc.rewardArray.size());
        assertEquals(3, AdsManager.facebookV2Lc.bannerArray.size());
        assertEquals(3, AdsManager.facebookV2Lc.interstitialArray.size());
        assertEquals(3, AdsManager.facebookV2Lc.rewardArray.size());
        // Interstitials fall from Unity Ads to ironSource, and rewards fall from ironSource to
        // Unity Ads.
        assertSame(AdsManager.ironSourceAd, AdsManager.unityAdsAd.nextInterstitialAd);
        assertSame(AdsManager.unityAdsAd, AdsManager.ironSourceAd.nextRewardAd);
        assertEquals(8, WaterfallsLc.interstitialWf.size());

        // LoadAds asks only the top tier of each waterfall, without EU consent's npa.
        for (String id : Arrays.asList("admob-banner-h", "admob-full-h", "admob-reward-h")) {
            assertEquals(id, 1, requests("AdMob", id));
        }
        assertEquals(1, requests("FacebookAds", "fb-full-h"));
        assertEquals(1, requests("FacebookAds", "fb-reward-h"));
        // A lower tier is not asked while the top one fills.
        assertEquals(0, requests("AdMob", "admob-full-m"));
        assertFalse(logs("AdMob").toString().contains("npa"));
        assertTrue(AdsManager.HasInterstitial());
        assertTrue(AdsManager.HasReward());
    }

    @Test
    public void lifecycleReachesIronSource() {
        // No Init here: the network objects are created when the class loads, so the lifecycle
        // calls need nothing from Init.
        AdsManager.onResume(activity);
        AdsManager.onPause(activity);
        AdsManager.onDestroy(activity);

        // onDestroy leaves no IronSource log line.
        assertEquals(Arrays.asList("onResume", "onPause"), logs("IronSource"));
    }
}
