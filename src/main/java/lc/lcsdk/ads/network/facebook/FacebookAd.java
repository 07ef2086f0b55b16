/*
 * Single-unit Facebook integration with one interstitial and one bottom banner, both built from
 * ids in AdsId. init creates the interstitial and starts loading it at once; that listener only
 * logs. The banner is built on first loadBanner, and its onAdLoaded marks it loaded and calls
 * showBanner, which attaches it to the activity once and makes it visible. Rewarded ads are not
 * offered: hasRewardAds and showReward return false.
 */
package lc.lcsdk.ads.network.facebook;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.AdLc;

public class FacebookAd extends AdLc {
    private InterstitialAd interstitialAd;
    /**
     * Set only by the banner's onAdLoaded; once true, showBanner attaches and reveals the view
     * instead of loading.
     */
    private boolean bBannerLoaded = false;

    private AdView adView = null;
    /**
     * Guards addContentView so the same AdView is added to the activity's layout at most once.
     */
    private boolean bAddContentView = false;
    @Override
    public void init(Activity activity) {
        // addContentView later casts context back to Activity, so it has to hold the activity
        // passed here.
        this.context = activity;
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(activity, AdsId.facebookFullId);

// Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                LogLc.Log("Facebook Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                LogLc.Log("Facebook Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                LogLc.Log("Facebook Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                LogLc.Log("Facebook Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                LogLc.Log("Facebook Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                LogLc.Log("Facebook interstitial ad impression logged!");
            }
        });

        // Loading starts at init, so an interstitial can be ready before the first
        // showInterstitial.
        interstitialAd.loadAd();
    }

    @Override
    public boolean showInterstitial() {
        // A ready ad is shown and Unity is sent NotAdmobFull. Otherwise a new load starts and
        // false is returned, so a later call can succeed.
        if(interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            new UnitySendMsg().Send("NotAdmobFull");
            return true;
        }
        else {
            interstitialAd.loadAd();
            return false;
        }

    }

    @Override
    public boolean showBanner() {
        // loadBanner runs first so adView is no longer null when setVisibility is called on the
        // next line.
        if(!bBannerLoaded) {
            loadBanner();
            adView.setVisibility(View.GONE);
            return false;
        }
        // onAdLoaded also calls showBanner, so a successful load shows the banner without another
        // call from the caller.
        addContentView();
        adView.setVisibility(View.VISIBLE);
        LogLc.Log("Show Facebook Banner");
        return true;
    }

    @Override
    public void hideBanner() {
        if(adView == null) return;
        adView.setVisibility(View.GONE);

    }

    @Override
    public void loadBanner() {
        // The AdView and its listener are built once; later calls only reload the existing view.
        if(adView == null) {
            adView = new AdView(context, AdsId.facebookBannerId, AdSize.BANNER_320_50);
            LogLc.Log("Facebook Create Banner View");
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Errors are only logged; no flag changes and no retry follows.
                    LogLc.Log("Facebook Error Banner:" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    bBannerLoaded = true;
                    showBanner();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
        adView.loadAd();
        LogLc.Log("Facebook Load Banner");
    }

    private void addContentView() {
        if(bAddContentView) return;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Anchored bottom centre at natural size, unlike the top placement used by BannerFbLc.
        params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        ((Activity) context).addContentView(adView, params);
        bAddContentView = true;
    }

    @Override
    public boolean hasRewardAds() {
        return false;
    }

    @Override
    public boolean showReward() {
        return false;
    }


}
