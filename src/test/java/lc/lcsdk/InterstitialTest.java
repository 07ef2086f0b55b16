package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class InterstitialTest extends GameHost {
    @Test
    public void firstReadyAdShowsAndItsCloseReloadsTheTopTier() {
        AdsManager.Init(activity);
        settle();
        assertTrue(unity().contains("FirstInterstitialAd"));
        int firsts = Collections.frequency(unity(), "FirstInterstitialAd");

        AdsManager.ShowInterstitial();
        settle();

        assertTrue(unity().contains("AdmobFullOpened"));
        assertFalse(logs("FacebookAds").toString().contains("show"));
        // The close reloaded the top tier, and a second load tells the game nothing new.
        assertEquals(2, requests("AdMob", "admob-full-h"));
        assertEquals(firsts, Collections.frequency(unity(), "FirstInterstitialAd"));
        assertTrue(AdsManager.HasInterstitial());
        // Without bAnalysisAds nothing goes to Firebase.
        assertTrue(logs("FirebaseAnalytics").isEmpty());
    }
}
