/*
 * Drives ChartboostAd, ChartboostLc, FacebookAd and RewardLc directly against the test networks.
 * Each test checks what its adapter returns from its show and has calls, what the game is sent,
 * and which SDK calls get logged. Each test starts its adapter and lets the looper settle so that
 * loads answer before it shows anything.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;

import java.util.Arrays;

import lc.lcsdk.ads.mediation.AdMediationLc;
import lc.lcsdk.ads.mediation.ChartboostLc;
import lc.lcsdk.ads.network.admob.RewardLc;
import lc.lcsdk.ads.network.facebook.FacebookAd;
import lc.lcsdk.ads.network.other.ChartboostAd;

/**
 * The adapters that a game calls on its own, outside AdsManager's waterfalls.
 */
public class AdaptersTest extends GameHost {
    @Test
    public void chartboostShowsOnceALocationHasCached() {
        ChartboostAd chartboost = new ChartboostAd();
        chartboost.init(activity);
        // Lets the cache answers run before any show.
        settle();

        assertTrue(chartboost.showInterstitial());
        // The game hears NotAdmobFull as soon as the interstitial shows, before any settle.
        assertEquals(Arrays.asList("NotAdmobFull"), unity());
        // Start-up caches the reward location that show and check use.
        assertTrue(chartboost.hasRewardAds());
        assertTrue(chartboost.showReward());
        settle();
        // The reward message comes only after settle, when the later callbacks for the viewing
        // have run.
        assertEquals(Arrays.asList("NotAdmobFull", "ChartboostAdsReward"), unity());
        // The EU consent flag is left false, so no data restriction is asked for.
        assertFalse(logs("Chartboost").contains("restrict data collection true"));
    }

    @Test
    public void chartboostLcSetsConsentAndFollowsTheLifecycle() {
        AdMediationLc chartboost = new ChartboostLc();
        chartboost.Init(activity);
        chartboost.onStart(activity);
        chartboost.onResume(activity);
        chartboost.onPause(activity);
        chartboost.onStop(activity);
        chartboost.onDestroy(activity);

        // Init sets the NO_BEHAVIORAL consent before any lifecycle call is passed on.
        assertEquals(Arrays.asList("consent NO_BEHAVIORAL", "onStart", "onResume", "onPause", "onStop",
                "onDestroy"), logs("Chartboost"));
    }

    @Test
    public void facebookAdShowsItsInterstitialAndAddsItsBannerOnce() {
        FacebookAd facebook = new FacebookAd();
        facebook.init(activity);
        // Nothing has loaded before settle, so the show fails rather than waiting.
        assertFalse(facebook.showInterstitial());
        settle();
        assertTrue(facebook.showInterstitial());
        assertEquals(Arrays.asList("NotAdmobFull"), unity());

        // The first call finds no banner. After settle one view is attached at the bottom and is
        // already visible, and a second show adds no second view.
        assertFalse(facebook.showBanner());
        settle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View banner = content.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(facebook.showBanner());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rewardLcHandsOnRewardsAndReloadsTheHighestTier() {
        RewardLc top = new RewardLc();
        RewardLc next = new RewardLc();
        // top has an empty id, so its load fails and, as the checks below show, next loads in its
        // place.
        top.init(activity, "", next, top);
        next.init(activity, "admob-reward-old", null, top);
        top.loadRewardedVideoAd();
        settle();
        assertFalse(top.hasRewardAds());
        assertTrue(next.hasRewardAds());

        assertTrue(next.showReward());
        settle();
        assertEquals(Arrays.asList("AdmobReward"), unity());
        // The close reloaded the top tier, whose failure loaded this one again, though both share
        // the SDK's one instance.
        assertEquals(2, requests("AdMob", ""));
        assertTrue(next.isRewardAdLoaded());

        // A show that never opened is not repeated.
        assertTrue(next.showReward());
        assertFalse(next.showReward());

        // Each lifecycle call reaches the AdMob rewarded video log.
        next.onResume();
        next.onPause();
        next.onDestroy();
        assertTrue(logs("AdMob").containsAll(Arrays.asList("rewarded video resume", "rewarded video pause",
                "rewarded video destroy")));
    }
}
