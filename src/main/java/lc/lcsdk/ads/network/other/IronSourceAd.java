/*
 * Wraps the ironSource SDK as an AdLc network that can hand loading on to fallback networks. Each
 * ad unit is initialised lazily on its first load, guarded by its own flag. Listeners set in init
 * reload a unit after it is closed or fails to show, calling LoadAdsLc first. Interstitial load
 * failures pass straight to nextInterstitialAd, while rewarded loads start a background timer that
 * checks availability after six seconds and then asks nextRewardAd to load. Listener work is
 * posted to the UI thread of AdsManager.currentActivity, and init must run before any load so that
 * activity is set.
 */
package lc.lcsdk.ads.network.other;

import android.app.Activity;

import com.admob.eu.consent.AdMobEUConsent;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import lc.lcsdk.AdsManager;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.LoadAdsLc;

public class IronSourceAd extends AdLc {

	/**
	 * Fallback networks; either may stay null, in which case no fallback load happens.
	 */
	public AdLc nextInterstitialAd;
	public AdLc nextRewardAd;
	/**
	 * Record whether IronSource.init has been called for each unit, so each unit is initialised at
	 * most once per instance.
	 */
	private boolean bInitInterstitial = false;
	private boolean bInitReward = false;
	/**
	 * volatile because the timer thread clears it while the UI thread reads it; it lets only one
	 * availability timer run at a time.
	 */
	private volatile boolean bCheckLoading = false;

	@Override
	public void init(Activity activity) {
		// Consent is the inverse of the non-personalized flag, so it is true only when
		// personalized requests are allowed.
		IronSource.setConsent(!AdMobEUConsent.isShowNonPersonalizedAdRequests);
		this.activity = activity;
		IronSource.setRewardedVideoListener(new RewardedVideoListener() {
			@Override
			public void onRewardedVideoAdOpened() {
			}

			@Override
			public void onRewardedVideoAdClosed() {
				// A close and a failed show are handled the same way: LoadAdsLc with false, then
				// this network's own loadReward, both on the UI thread.
				AdsManager.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadAdsLc.loadHighReward(false);
						loadReward();
					}
				});
			}

			@Override
			public void onRewardedVideoAdStarted() {
			}

			@Override
			public void onRewardedVideoAdEnded() {
			}

			@Override
			public void onRewardedVideoAdRewarded(Placement placement) {
				// The placement is ignored; every rewarded callback sends the same message.
				new UnitySendMsg().Send("Reward");
			}

			@Override
			public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
				AdsManager.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadAdsLc.loadHighReward(false);
						loadReward();
					}
				});
			}

			@Override
			public void onRewardedVideoAdClicked(Placement placement) {
			}

			@Override
			public void onRewardedVideoAvailabilityChanged(boolean available) {
			}
		});
		IronSource.setInterstitialListener(new InterstitialListener() {
			@Override
			public void onInterstitialAdReady() {
			}

			@Override
			public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
				AdsManager.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A load failure is not retried here; loading moves straight to the
						// fallback network, if one is set.
						if (nextInterstitialAd != null) {
							nextInterstitialAd.loadInterstitial();
						}
					}
				});

			}

			@Override
			public void onInterstitialAdOpened() {
			}

			@Override
			public void onInterstitialAdClosed() {
				AdsManager.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadAdsLc.loadHighInterstitial(false);
						loadInterstitial();
					}
				});
			}

			@Override
			public void onInterstitialAdShowSucceeded() {
			}

			@Override
			public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
				AdsManager.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LoadAdsLc.loadHighInterstitial(false);
						loadInterstitial();
					}
				});
			}

			@Override
			public void onInterstitialAdClicked() {
			}
		});
	}

	@Override
	public void loadInterstitial() {
		// Nothing is done while an interstitial is already ready, so repeated calls do not start
		// extra loads.
		if(!IronSource.isInterstitialReady()) {
			if(!bInitInterstitial) {
				bInitInterstitial = true;
				// The SDK is initialised for this unit only, on the first load that finds no ad
				// ready.
				IronSource.init(activity, AdsId.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
			}
			IronSource.loadInterstitial();
		}
	}

	@Override
	public void loadReward() {
		if(!IronSource.isRewardedVideoAvailable()) {
			if(!bInitReward) {
				bInitReward = true;
				IronSource.init(activity, AdsId.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
			}
			// fall back to the next network if no video is available after a delay; one check at a time
			if(bCheckLoading) return;
			bCheckLoading = true;
			new Thread(new Runnable() {
				public void run() {
					try {
						// Worked case: a call at 0 s with no video starts this timer, and a second
						// call before 6 s returns early. At 6 s the flag clears and, if a video is
						// still unavailable, nextRewardAd.loadReward runs. An interrupt ends the
						// wait early and is ignored.
						Thread.sleep(6000);
					} catch (Exception e) {

					}
					// The flag clears before the UI check is posted, so a call arriving in that
					// gap can start a new timer.
					bCheckLoading = false;
					AdsManager.currentActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(!IronSource.isRewardedVideoAvailable() && nextRewardAd != null) {
								nextRewardAd.loadReward();
							}
						}
					});
				}
			}).start();
		}
	}

	@Override
	public boolean hasRewardAds() {
		return IronSource.isRewardedVideoAvailable();
	}

	@Override
	public boolean hasInterstitialAds() {
		return IronSource.isInterstitialReady();
	}

	@Override
	public boolean showInterstitial() {
		if(IronSource.isInterstitialReady()) {
			IronSource.showInterstitial();
			new UnitySendMsg().Send("NotAdmobFull");
			return true;
		} else {
			// When no ad is ready, a load is requested directly, without the init step in
			// loadInterstitial, and false lets the caller move on.
			IronSource.loadInterstitial();
			return false;
		}
	}

	@Override
	public boolean showReward() {
		if(IronSource.isRewardedVideoAvailable()) {
			IronSource.showRewardedVideo();
			return true;
		}
		return false;
	}

	@Override
	public void onResume(Activity activity) {
		// Lifecycle events are passed straight to the SDK with the given activity.
		IronSource.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		IronSource.onPause(activity);
	}
}
