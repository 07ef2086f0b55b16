/*
 * Runs the default ids through a rewarded show and checks that AdMob serves, that the top tier is
 * reloaded after the close, and that nothing goes to Firebase without bAnalysisAds.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RewardTest extends GameHost {
    @Test
    public void firstReadyAdRewardsAndItsCloseReloadsTheTopTier() {
        AdsManager.Init(activity);
        settle();
        assertTrue(AdsManager.HasReward());

        AdsManager.ShowReward();
        settle();

        assertTrue(unity().contains("AdmobReward"));
        assertEquals(2, requests("AdMob", "admob-reward-h"));
        assertTrue(AdsManager.HasReward());
        assertTrue(logs("FirebaseAnalytics").isEmpty());
    }
}
