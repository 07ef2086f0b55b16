/*
 * Empties every AdMob interstitial and reward id so that the Facebook top tiers serve. It checks
 * each show and the reload of that tier after the close.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;

public class FacebookTiersTest extends GameHost {
    @Test
    public void facebookServesWhenAdMobHasNothingAndACloseReloadsItsTopTier() {
        AdsId.admobFullHId = AdsId.admobFullMId = AdsId.admobFullLId = "";
        AdsId.admobRewardHId = AdsId.admobRewardMId = AdsId.admobRewardLId = "";
        AdsManager.Init(activity);
        settle();

        AdsManager.ShowInterstitial();
        settle();
        assertTrue(logs("FacebookAds").contains("show fb-full-h"));
        // A Facebook interstitial tells the game AdmobFullOpened, the same message an AdMob show
        // sends in InterstitialTest.
        assertTrue(unity().contains("AdmobFullOpened"));
        // One request at start, one after the close.
        assertEquals(2, requests("FacebookAds", "fb-full-h"));

        AdsManager.ShowReward();
        settle();
        assertTrue(logs("FacebookAds").contains("show fb-reward-h"));
        assertTrue(unity().contains("AdmobReward"));
        assertEquals(2, requests("FacebookAds", "fb-reward-h"));
        assertTrue(AdsManager.HasReward());
    }
}
