/*
 * Bridges the game to four ad networks through static state. Init records the activity and, on its
 * UI thread, starts each network, builds the waterfalls and begins loading. The show calls post to
 * that UI thread and walk a waterfall in list order, stopping at the first ad whose show returns
 * true. The Has checks scan a waterfall on the caller's thread without posting anything. The
 * lifecycle methods pass each activity callback to the four network objects in one fixed order.
 * Init must run first, because every posted call goes through currentActivity, which is null until
 * then.
 */
package lc.lcsdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.LoadAdsLc;
import lc.lcsdk.ads.network.WaterfallsLc;
import lc.lcsdk.ads.network.admob.AdmobV3Lc;
import lc.lcsdk.ads.network.facebook.FacebookV2Lc;
import lc.lcsdk.ads.network.other.IronSourceAd;
import lc.lcsdk.ads.network.other.UnityAdsAd;

/**
 * The start that the game (Unity) calls. The game calls from its own thread, so every call that
 * touches views or ad SDKs does its work on the current activity's UI thread.
 */
public class AdsManager {
    /**
     * Set only by Init; a show or hide that comes before Init calls runOnUiThread on null and
     * throws NullPointerException.
     */
    public static Activity currentActivity;
    /**
     * Written on the game's thread before the posted UI work runs, so it holds the game's last
     * request even when no banner has loaded.
     */
    public static boolean bShowBanner = false;
    /**
     * AnalyticsTest and InterstitialTest check that ad events reach Firebase only while this is
     * true.
     */
    public static boolean bAnalysisAds = false;
    /**
     * Appended to event names: with Menu, an impression is logged as ad_impression_Menu.
     */
    public static String screenName = "";

    public static AdmobV3Lc admobV3Lc = new AdmobV3Lc();
    public static FacebookV2Lc facebookV2Lc = new FacebookV2Lc();
    public static UnityAdsAd unityAdsAd = new UnityAdsAd();
    public static IronSourceAd ironSourceAd = new IronSourceAd();

    /**
     * Format codes for showFirst; any code other than BANNER or INTERSTITIAL falls through to
     * showReward.
     */
    private static final int BANNER = 0;
    private static final int INTERSTITIAL = 1;
    private static final int REWARD = 2;

    public static void Init(final Activity activity) {
        currentActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // AdmobV3Lc overrides only init(Context); an Activity argument would land in
                // AdLc's empty init(Activity).
                admobV3Lc.init((Context) activity);
                facebookV2Lc.init(activity, activity);
                unityAdsAd.init(activity);
                ironSourceAd.init(activity);
                // The waterfalls link the tiers made above, and LoadAds starts from them.
                WaterfallsLc.init();
                LoadAdsLc.LoadAds();
            }
        });
    }

    public static void ShowBanner() {
        bShowBanner = true;
        showFirst(WaterfallsLc.bannerWf, BANNER);
    }

    public static void HideBanner() {
        bShowBanner = false;
        // Hides every tier's banner, because showFirst keeps no record of which one it showed.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdLc ad : WaterfallsLc.bannerWf) {
                    ad.hideBanner();
                }
            }
        });
    }

    public static void ShowInterstitial() {
        showFirst(WaterfallsLc.interstitialWf, INTERSTITIAL);
    }

    public static void ShowReward() {
        showFirst(WaterfallsLc.rewardWf, REWARD);
    }

    public static boolean HasInterstitial() {
        for (AdLc ad : WaterfallsLc.interstitialWf) {
            if (ad.hasInterstitialAds()) {
                return true;
            }
        }
        return false;
    }

    public static boolean HasReward() {
        for (AdLc ad : WaterfallsLc.rewardWf) {
            if (ad.hasRewardAds()) {
                return true;
            }
        }
        return false;
    }

    public static void onResume(Activity activity) {
        admobV3Lc.onResume(activity);
        facebookV2Lc.onResume(activity);
        unityAdsAd.onResume(activity);
        ironSourceAd.onResume(activity);
    }

    public static void onPause(Activity activity) {
        admobV3Lc.onPause(activity);
        facebookV2Lc.onPause(activity);
        unityAdsAd.onPause(activity);
        ironSourceAd.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        admobV3Lc.onDestroy(activity);
        facebookV2Lc.onDestroy(activity);
        unityAdsAd.onDestroy(activity);
        ironSourceAd.onDestroy(activity);
    }

    /**
     * Shows the first ad in the waterfall whose show succeeds.
     */
    private static void showFirst(final ArrayList<AdLc> waterfall, final int format) {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdLc ad : waterfall) {
                    boolean shown = format == BANNER ? ad.showBanner()
                            : format == INTERSTITIAL ? ad.showInterstitial() : ad.showReward();
                    if (shown) {
                        return;
                    }
                }
            }
        });
    }
}
