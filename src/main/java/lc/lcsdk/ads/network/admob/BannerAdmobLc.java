/*
 * Drives one AdMob banner tier. loadBanner builds the AdView lazily. When the ad loads, onAdLoaded
 * attaches the view to the current activity's content view, but only if this tier's id is lower
 * than the id on screen. A failed load hands over to nextAd through Next. curAdView, curAdViewId,
 * id and bBannerLoaded come from BannerLc, and showBanner makes a view visible only when it is the
 * one attached.
 */
package lc.lcsdk.ads.network.admob;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.admob.eu.consent.AdMobEUConsent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.ads.network.ad.BannerLc;

public class BannerAdmobLc extends BannerLc {
    /**
     * Static, so ids keep rising across every banner in the process: the first three inits get 0,
     * 1 and 2, and a later set would get 3, 4 and 5.
     */
    private static int sId = 0;
    private AdView adView = null;
    private String bannerId;
    private Context context;
    private static boolean bAddContentView = false;
    private boolean bRefresh = false;

    public void init(Context context, String bannerId, BannerAdmobLc nextAdmobBanner, BannerAdmobLc highestAdmobBanner) {
        this.context = context;
        this.bannerId = bannerId;
        id = sId;
        sId ++;
    }

    @Override
    public boolean showBanner() {
        if (adView == null) {
            //不成功的廣告會以外界的Java來判斷是否要用下一個, 所以回傳 false
            return false;
        }

        // An unloaded view starts a request and stays hidden; returning false lets the caller try
        // another tier.
        if (!bBannerLoaded) {
            loadBanner();
            adView.setVisibility(View.GONE);
            return false;
        }

        // A loaded tier whose view was not attached, because a lower id got there first, returns
        // false.
        if (curAdView != null && curAdView.equals(adView)) {
            adView.setVisibility(View.VISIBLE);
            LogLc.Log("Show Admob Banner");
            return true;
        }

        return false;
    }

    @Override
    public void hideBanner() {
        if (adView == null) {
            return;
        }

        adView.setVisibility(View.GONE);
    }

    @Override
    public void loadBanner() {
        if (adView == null) {
            newAdView();
        }
        if (adView.isLoading()) {
            return;
        }
        AdRequest adRequest = null;
        if(AdMobEUConsent.isShowNonPersonalizedAdRequests){
            //歐盟有相關法令要求傳入參數
            Bundle extras = new Bundle();
            // "npa" set to "1" is the AdMob network extra that asks for non-personalized ads.
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            LogLc.Log("AdmobBanner NonP "+" true");
        }else {
            adRequest = new AdRequest.Builder().build();
            LogLc.Log("AdmobBanner NonP "+" false");
        }
        bRefresh = false;
        adView.loadAd(adRequest);
        LogLc.Log("Load Banner");
    }

    private void setAdListener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogLc.Log("Banner Failed Load");
                Next();
            }
            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdLoaded() {
                // The view is attached before the flag is set, and its visibility then follows
                // AdsManager.bShowBanner, so a banner that loads while banners are off stays
                // hidden.
                addContentView();
                bBannerLoaded = true;
                LogLc.Log("Banner Ad Loaded");

                if(AdsManager.bShowBanner == true) {
                    adView.setVisibility(View.VISIBLE);
                }else{
                    adView.setVisibility(View.GONE);
                }

                if (!bRefresh) {
                    bRefresh = true;
                }

            }
        });
    }

    private void newAdView() {
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        setAdListener();
        LogLc.Log("Create Banner View");
    }

    private void addContentView() {

        //只有優先度比目前顯示的高時才加到畫面上
        if ( id >= curAdViewId) {
            return;
        }


        ViewGroup rootView = AdsManager.currentActivity.findViewById(android.R.id.content);

        try {
            // A failed removal is only printed, so the new view is still added.
            if (curAdView != null) {
                rootView.removeView(curAdView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        rootView.addView(adView, lp);
        bAddContentView = true;

        curAdView = adView;
        curAdViewId = id;
    }

    public void Next() {
        // The tier steps aside only while neither it nor nextAd has loaded. Its view is destroyed
        // and nulled so that a later loadBanner builds a fresh one; until then showBanner returns
        // false without starting a load.
        if (!bBannerLoaded && nextAd != null && !nextAd.isBannerLoaded()) {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            nextAd.loadBanner();
        }
    }

}
