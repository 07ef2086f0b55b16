/*
 * Wraps the Chartboost SDK as an AdLc network. init limits data collection when needed, registers
 * the delegate, starts the SDK, and pre-caches one interstitial location and one rewarded-video
 * location. Each show method re-requests a cache for its location and shows only if the SDK
 * already reports an ad ready. It returns whether an ad was shown, so a caller can try another
 * network. Only a completed rewarded video sends an outgoing message; the other delegate callbacks
 * do nothing.
 */
package lc.lcsdk.ads.network.other;

import android.app.Activity;

import com.admob.eu.consent.AdMobEUConsent;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.AdLc;

public class ChartboostAd extends AdLc {

    /**
     * Delegate registered in init before the SDK is started; every callback except rewarded-video
     * completion is left empty.
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

        @Override
        public void didCacheRewardedVideo(String location)
        {
        }

        @Override
        public void didDismissRewardedVideo(String location)
        {

        }

        @Override
        public void didCloseRewardedVideo(String location)
        {

        }

        @Override
        public void didClickRewardedVideo(String location)
        {

        }

        @Override
        public void didCompleteRewardedVideo(String location,
                                             int reward)
        {
            // The location and reward amount are ignored, so every completed rewarded video sends
            // this same message.
            new UnitySendMsg().Send("ChartboostAdsReward");
        }

        @Override
        public void willDisplayVideo(String location)
        {

        }

        @Override
        public void didDisplayRewardedVideo(String location)
        {

        }

        @Override
        public void didFailToLoadRewardedVideo(String location,
                                               CBError.CBImpressionError error)
        {

        }

    };

    @Override
    public void init(Activity context) {
        this.context = context;
        // When the consent flag asks for non-personalized ads, Chartboost data collection is
        // restricted before the SDK starts.
        if (AdMobEUConsent.isShowNonPersonalizedAdRequests) {
            Chartboost.restrictDataCollection(this.context, true);
        }
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.startWithAppId(context, AdsId.chartboostAppId, AdsId.chartboostAppSign);
        Chartboost.onCreate(context);
        // These location names must match the ones used by the show and has methods, or those
        // checks would look at a different cache.
        Chartboost.cacheInterstitial("Default");
        Chartboost.cacheRewardedVideo("Game Over");
    }

    @Override
    public boolean showInterstitial() {
        // Caching first lets a missing ad begin loading for a later call; this call still returns
        // false if nothing was ready yet.
        Chartboost.cacheInterstitial("Default");
        if(Chartboost.hasInterstitial("Default")) {
            // The message is sent just before showing, and only on the path that returns true.
            new UnitySendMsg().Send("NotAdmobFull");
            Chartboost.showInterstitial("Default");
            LogLc.Log("Chartboost Interstitial Show");
            return true;
        } else {
            LogLc.Log("Chartboost Interstitial Not Loaded");
            return false;
        }
    }

    @Override
    public boolean showReward() {
        Chartboost.cacheRewardedVideo("Game Over");
        if(Chartboost.hasRewardedVideo("Game Over")) {
            Chartboost.showRewardedVideo("Game Over");
            LogLc.Log("Chartboost Reward Show");
            return true;
        } else {
            LogLc.Log("Chartboost Reward Not Loaded");
            return false;
        }
    }

    @Override
    public boolean hasRewardAds() {
        return Chartboost.hasRewardedVideo("Game Over");
    }
}
