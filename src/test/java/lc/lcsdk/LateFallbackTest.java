package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.LoadAdsLc;

public class LateFallbackTest extends GameHost {
    @Test
    public void unityAdsAndIronSourceLoadWhenNoSlotIsReadyAfterTheWait() throws InterruptedException {
        // An empty game id leaves Unity Ads uninitialised, so each load it is given shows.
        AdsId.unityId = "";
        AdsManager.Init(activity);

        // The AdMob and Facebook answers are still on their way when the checks run.
        waitFor(16000);
        assertEquals(1, requests("UnityAds", ""));
        assertTrue(logs("IronSource").contains("init ironsource-app-key"));

        // Once a slot is ready, a check leaves Unity Ads alone.
        settle();
        LoadAdsLc.startCheckInterstitial(10);
        waitFor(500);
        assertEquals(1, requests("UnityAds", ""));
    }
}
