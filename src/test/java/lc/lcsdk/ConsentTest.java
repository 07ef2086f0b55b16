/*
 * Sets the EU non-personalized answer before Init. It then checks that every AdMob request carries
 * npa=1, that ironSource gets consent false, and that Chartboost restricts data collection.
 */
package lc.lcsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.admob.eu.consent.AdMobEUConsent;

import org.junit.Test;

import lc.lcsdk.ads.network.other.ChartboostAd;

public class ConsentTest extends GameHost {
    @Test
    public void euConsentAsksEveryNetworkForNonPersonalizedAds() {
        // Set before Init so that the loads made at start already see it.
        AdMobEUConsent.isShowNonPersonalizedAdRequests = true;
        AdsManager.Init(activity);
        new ChartboostAd().init(activity);
        settle();

        int requests = 0;
        for (String line : logs("AdMob")) {
            if (line.startsWith("request ")) {
                assertTrue(line, line.contains("npa=1"));
                requests++;
            }
        }
        // At least the three AdMob top tiers, for banner, interstitial and reward, are asked at
        // start.
        assertTrue(requests >= 3);
        assertTrue(logs("IronSource").contains("consent false"));
        assertFalse(logs("IronSource").contains("consent true"));
        assertTrue(logs("Chartboost").contains("restrict data collection true"));
    }
}
