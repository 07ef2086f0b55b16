/*
 * Manages one Facebook interstitial unit in a waterfall. loadInterstitialAd builds the
 * InterstitialAd on first use, then either records an ad that is still valid or starts a load
 * guarded by bLoading. The listener updates interstitialAdLoaded, passes failures to nextAd, and
 * after a dismissal asks WaterfallsLc.highestInterstitialFbAd to load again. showInterstitial
 * plays a valid ad and relies on onInterstitialDisplayed to confirm that it appeared. The static
 * interstitialLoadedCount is shared by all instances, so Unity hears FirstInterstitialAd once.
 */
package lc.lcsdk.ads.network.facebook;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.WaterfallsLc;
import lc.lcsdk.firebase.FirebaseLc;

public class InterstitialFbLc {
    private String fullId;
    private InterstitialAd mInterstitialAd;
    /**
     * Starts true so the first show is not treated as an unconfirmed display.
     */
    private boolean interstitialOpened = true;
    public boolean interstitialAdLoaded = false;
    private int id;
    private static int sId = 0;
    private Activity activity;
    public AdLc nextAd;
    public AdLc highestAd;
    private boolean bLoading = false;
    /**
     * Counts successful loads across all instances; zero means none has loaded yet.
     */
    public static int interstitialLoadedCount = 0;
    public void init(Activity activity, String fullId, InterstitialFbLc next, InterstitialFbLc first) {
        this.fullId = fullId;
        this.activity = activity;
        this.id = sId;
        sId++;
    }
    public void loadInterstitialAd() {
        if(mInterstitialAd == null) newInterstitialAd();
        // While a load is in flight the call does nothing, and interstitialAdLoaded keeps its
        // value.
        if(bLoading) return;
        // An ad that is still valid is reused without a new request.
        if(mInterstitialAd.isAdLoaded() && !mInterstitialAd.isAdInvalidated()) {
            interstitialAdLoaded = true;
        }
        else {
            interstitialAdLoaded = false;
            bLoading = true;
            mInterstitialAd.loadAd();
        }

    }
    private void setInterstitialListener() {
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialAdLoaded = false;
                LogLc.Log("Interstitial Failed Loaded:" + adError);
                // bLoading is cleared before Next so this unit can be loaded again later.
                bLoading = false;
                Next();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                LogLc.Log("Interstitial Loaded");
                bLoading = false;
                // For example, the first load by any instance sees 0, sends FirstInterstitialAd
                // and raises the count to 1; every later load skips the send.
                if(interstitialLoadedCount == 0) new UnitySendMsg().Send("FirstInterstitialAd");
                interstitialLoadedCount++;
                interstitialAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(AdsManager.bAnalysisAds) FirebaseLc.event("ad_impression_click_" + AdsManager.screenName);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                new UnitySendMsg().Send("AdmobFullOpened");
                interstitialOpened = true;
                LogLc.Log("Opened InterstitialAd");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The reload request goes to WaterfallsLc.highestInterstitialFbAd, not to this
                // unit.
                WaterfallsLc.highestInterstitialFbAd.loadInterstitial();
                LogLc.Log("Closed InterstitialAd");
                if(AdsManager.bAnalysisAds) FirebaseLc.event("ad_impression_" + AdsManager.screenName);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
    }

    public boolean showInterstitial() {
        if(mInterstitialAd == null || !mInterstitialAd.isAdLoaded() || mInterstitialAd.isAdInvalidated()) {
            return  false;
        }
        // Cleared before show and set again by onInterstitialDisplayed. If the display callback
        // never fired, the ad object is destroyed and replaced, and false is returned.
        if(!interstitialOpened) {
            newInterstitialAd();
            interstitialOpened = true;
            return false;
        }
        interstitialOpened = false;
        // Cleared here; it becomes true again only through a new load or a reused valid ad.
        interstitialAdLoaded = false;
        return mInterstitialAd.show();
    }

    public void newInterstitialAd() {
        // The previous ad object is destroyed before it is replaced, and the new object gets a
        // fresh listener.
        if(mInterstitialAd != null) mInterstitialAd.destroy();
        mInterstitialAd = new InterstitialAd(activity, fullId);
        setInterstitialListener();

    }

    public boolean hasInterstitialAd() {
        // Unlike showInterstitial, this does not check isAdInvalidated.
        if(mInterstitialAd == null) return false;
        return mInterstitialAd.isAdLoaded();
    }

    public void Next() {
        // A null nextAd ends the chain, so a failure here then triggers no further load.
        if(nextAd != null) nextAd.loadInterstitial();
    }
}
