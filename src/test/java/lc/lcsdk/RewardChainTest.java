/*
 * Empties every AdMob and Facebook reward id and the ironSource key, so ironSource fails too. It
 * checks that Unity Ads is asked only after the wait and then pays out.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;

public class RewardChainTest extends GameHost {
    @Test
    public void failedLoadsPassDownToIronSourceThenUnityAds() throws InterruptedException {
        AdsId.admobRewardHId = AdsId.admobRewardMId = AdsId.admobRewardLId = "";
        AdsId.fbRewardHId = AdsId.fbRewardMId = AdsId.fbRewardLId = "";
        AdsId.ironSourceAppKey = "";
        AdsManager.Init(activity);
        settle();

        assertEquals(3, requests("AdMob", ""));
        assertEquals(3, requests("FacebookAds", ""));
        // ironSource is asked once, with its empty key, and Unity Ads is not asked yet.
        assertEquals(1, requests("IronSource", ""));
        assertEquals(0, requests("UnityAds", "unity-game-id"));
        assertFalse(AdsManager.HasReward());

        // ironSource is given six seconds before Unity Ads is asked.
        waitFor(7000);
        settle();
        assertEquals(1, requests("UnityAds", "unity-game-id"));
        assertTrue(AdsManager.HasReward());

        AdsManager.ShowReward();
        settle();
        assertTrue(logs("UnityAds").contains("show rewardedVideo2"));
        // A Unity Ads reward sends the game UnityAdsReward.
        assertTrue(unity().contains("UnityAdsReward"));
    }
}
