/*
 * Drives one AdMob interstitial tier. loadInterstitialAd builds the InterstitialAd lazily and
 * sends a request unless an ad is already loaded or pending. The listener keeps
 * interstitialAdLoaded in step and passes failures on to nextAd through Next. On close it reloads
 * WaterfallsLc.highestInterstitialAd. interstitialOpened records whether onAdOpened confirmed the
 * last show, and showInterstitial uses it to replace an ad that never opened.
 */
package lc.lcsdk.ads.network.admob;

import android.content.Context;
import android.os.Bundle;

import com.admob.eu.consent.AdMobEUConsent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.WaterfallsLc;
import lc.lcsdk.firebase.FirebaseLc;

public class InterstitialLc {
    private static int sId = 0;
    private int id;
    public boolean interstitialAdLoaded = false;
    /**
     * Starts true so the first show goes ahead without a rebuild.
     */
    private boolean interstitialOpened = true;
    private Context context;
    private String fullId;
    private InterstitialAd mInterstitialAd;

    public AdLc nextAd;
    public AdLc highestAd;
    public static int interstitialLoadedCount = 0;


    public void init(Context context, String fullId, InterstitialLc nextAdmobFull, InterstitialLc highestAdmobFull) {
        this.fullId = fullId;
        this.context = context;
        id = sId;
        sId ++;
    }


    public void loadInterstitialAd() {
        if (mInterstitialAd == null) {
            newInterstitialAd();
        }

        //正在請廣告時不重複請求
        if ( mInterstitialAd.isLoading() ) {
            return;
        }

        // An ad that is already loaded gets no new request; only the cached flag is brought back
        // in line.
        if (!mInterstitialAd.isLoaded()) {
            interstitialAdLoaded = false;
            AdRequest adRequest = null;
            //通知有效歐盟使用者
            if(AdMobEUConsent.isShowNonPersonalizedAdRequests){
                //歐盟有相關法令要求傳入參數
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                LogLc.Log("Load InterstitialAd NonP "+" true");
            }else {
                adRequest = new AdRequest.Builder().build();
                LogLc.Log("Load InterstitialAd NonP "+" false");
            }
            mInterstitialAd.loadAd(adRequest);
        } else {
            interstitialAdLoaded = true;
        }

    }

    private void setInterstitialListener() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                LogLc.Log("Interstitial Loaded");
                // The counter is static and shared by all tiers, so the message goes out on the
                // first load among them, not once per tier.
                if (interstitialLoadedCount == 0) {
                    //通知U3D第一個插頁廣告已載入
                    new UnitySendMsg().Send("FirstInterstitialAd");
                }
                interstitialLoadedCount += 1;
                interstitialAdLoaded = true;
            }

            @Override public void onAdFailedToLoad(int errorCode) {
                interstitialAdLoaded = false;
                LogLc.Log("Interstitial Failed Loaded:" + errorCode);
                Next();
            }

            @Override public void onAdOpened() {
                new UnitySendMsg().Send("AdmobFullOpened");
                interstitialOpened = true;
                LogLc.Log("Opened InterstitialAd");
            }

            @Override public void onAdLeftApplication() {
            }

            @Override public void onAdClosed() {
                // WaterfallsLc.highestInterstitialAd is reloaded rather than this tier, so after
                // any close the next load starts at that tier.
                WaterfallsLc.highestInterstitialAd.loadInterstitial();
                LogLc.Log("Closed InterstitialAd");

                if (AdsManager.bAnalysisAds) {
                    FirebaseLc.event("ad_impression_"+ AdsManager.screenName);
                }
            }
            @Override
            public void onAdClicked() {
                if (AdsManager.bAnalysisAds) {
                    FirebaseLc.event("ad_impression_click_"+AdsManager.screenName);
                }
            }
        });
    }

    public boolean showInterstitial() {
        boolean show = false;
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            //上次show後未收到onAdOpened時重建廣告
            if (false == interstitialOpened) {
                newInterstitialAd();
                interstitialOpened = true;
            } else {
                interstitialOpened = false;
                // The cached flag is cleared before show, since a shown interstitial cannot be
                // shown again and must be reloaded.
                interstitialAdLoaded = false;
                mInterstitialAd.show();
                show = true;
            }
        }
        return show;
    }

    //建立新的插頁廣告物件
    public void newInterstitialAd() {
        // Each new object needs its own listener; the old object, and any ad it had loaded, is
        // dropped.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(fullId);
        setInterstitialListener();
    }

    public boolean hasInterstitialAd() {
        if (mInterstitialAd == null) {
            return false;
        }
        // Asks the SDK, whereas the public field holds the cached answer.
        return mInterstitialAd.isLoaded();

    }

    public void Next() {
        // Does nothing when nextAd is null, which ends the fall-through chain.
        if (nextAd != null) {
            nextAd.loadInterstitial();
        }
    }

}
