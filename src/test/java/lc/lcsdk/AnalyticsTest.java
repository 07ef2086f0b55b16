/*
 * Turns on analytics with a screen name and runs an interstitial show, a click and a reward
 * through the real waterfalls. It then checks that the four Firebase events arrive in that order.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import lc.lcsdk.ads.network.admob.InterstitialLc;

public class AnalyticsTest extends GameHost {
    @Test
    public void adEventsGoToFirebaseUnderTheScreenName() throws Exception {
        AdsManager.bAnalysisAds = true;
        AdsManager.screenName = "Menu";
        AdsManager.Init(activity);
        settle();

        AdsManager.ShowInterstitial();
        settle();
        // The user clicks the interstitial that is now loaded again.
        Object interstitial = field(InterstitialLc.class, AdsManager.admobV3Lc.interstitialArray.get(0),
                "mInterstitialAd");
        ((AdListener) field(interstitial.getClass().getSuperclass(), interstitial, "listener")).onAdClicked();
        AdsManager.ShowReward();
        settle();

        assertEquals(Arrays.asList("event ad_impression_Menu", "event ad_impression_click_Menu",
                "event ad_rewarded_Menu", "event ad_impression_reward_Menu"), logs("FirebaseAnalytics"));
    }

    /**
     * getDeclaredField sees only fields declared on the given class, so the caller passes the
     * superclass to reach the ad's private listener and fire its click by hand.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
