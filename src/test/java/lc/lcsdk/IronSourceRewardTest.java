/*
 * Empties every AdMob and Facebook reward id. It checks that ironSource serves the reward at once,
 * sends the game Reward rather than AdmobReward, and is ready again afterwards.
 */
package lc.lcsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;

public class IronSourceRewardTest extends GameHost {
    @Test
    public void ironSourceRewardsWhenAdMobAndFacebookHaveNone() {
        AdsId.admobRewardHId = AdsId.admobRewardMId = AdsId.admobRewardLId = "";
        AdsId.fbRewardHId = AdsId.fbRewardMId = AdsId.fbRewardLId = "";
        AdsManager.Init(activity);
        settle();
        // Ready right after start with no six-second wait, since ironSource comes before Unity Ads
        // in the reward fallback.
        assertTrue(AdsManager.HasReward());

        AdsManager.ShowReward();
        settle();
        assertTrue(logs("IronSource").contains("show rewarded video"));
        assertTrue(unity().contains("Reward"));
        assertFalse(unity().contains("AdmobReward"));
        assertTrue(AdsManager.HasReward());
    }
}
