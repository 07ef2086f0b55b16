/*
 * Empties every AdMob and Facebook interstitial id and the Unity Ads game id, so each tier fails
 * in turn. It checks that ironSource is brought in only after a wait and then serves.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;

public class InterstitialChainTest extends GameHost {
    @Test
    public void failedLoadsPassDownToUnityAdsThenIronSource() throws InterruptedException {
        AdsId.admobFullHId = AdsId.admobFullMId = AdsId.admobFullLId = "";
        AdsId.fbFullHId = AdsId.fbFullMId = AdsId.fbFullLId = "";
        AdsId.unityId = "";
        AdsManager.Init(activity);
        settle();

        // Each of the three tiers per network is asked once, with its empty id.
        assertEquals(3, requests("AdMob", ""));
        assertEquals(3, requests("FacebookAds", ""));
        assertEquals(1, requests("UnityAds", ""));
        assertFalse(AdsManager.HasInterstitial());

        // Unity Ads is given six seconds before ironSource is asked.
        waitFor(7000);
        settle();
        assertTrue(logs("IronSource").contains("init ironsource-app-key"));
        assertTrue(AdsManager.HasInterstitial());

        AdsManager.ShowInterstitial();
        settle();
        assertTrue(logs("IronSource").contains("show interstitial"));
        // An ironSource interstitial tells the game NotAdmobFull, not AdmobFullOpened.
        assertTrue(unity().contains("NotAdmobFull"));
        assertFalse(unity().contains("AdmobFullOpened"));
    }
}
