/*
 * Wraps the Unity Ads SDK as an AdLc network with fallback networks for interstitials and rewarded
 * videos, using two fixed placement ids. The load and show methods initialise the SDK on demand;
 * init only stores the activity. A load before initialisation starts a six-second timer for that
 * ad type, after which the fallback network loads if the placement is still not ready. Once the
 * SDK is initialised, the readiness check and fallback happen at once. The class is its own SDK
 * listener: on finish it calls LoadAdsLc for the finished ad type and sends a reward message for a
 * completed rewarded placement.
 */
package lc.lcsdk.ads.network.other;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.ads.network.LoadAdsLc;

public class UnityAdsAd extends AdLc implements IUnityAdsListener {
	/**
	 * Separate flags per ad type, so an interstitial timer never blocks a reward timer; volatile
	 * because the timer thread clears them.
	 */
	private volatile boolean bCheckLoading = false;
	private volatile boolean bCheckRewardLoading = false;
	/**
	 * Placement ids used for every readiness check and show; onUnityAdsFinish compares against
	 * rewardAd, so any other id counts as an interstitial.
	 */
	public static final String rewardAd = "rewardedVideo2";
	public static final String interstitialAd = "video2";
	public AdLc nextInterstitialAd;
	public AdLc nextRewardAd;

	@Override
	public void init(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void loadInterstitial() {
		if(!UnityAds.isInitialized()) {
			// initialize runs on every call made before the SDK reports initialised; only the
			// timer is guarded by the flag.
			UnityAds.initialize(activity, AdsId.unityId, this);
			if(!bCheckLoading) {
				bCheckLoading = true;
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(6000);
						} catch (Exception e) {

						}
						AdsManager.currentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Example: a call at 0 s finds the SDK uninitialised, and the
								// placement is still not ready at 6 s, so
								// nextInterstitialAd.loadInterstitial runs on the UI thread. If
								// the placement is ready by then, nothing more happens.
								if(!UnityAds.isReady(interstitialAd) && nextInterstitialAd != null) {
									nextInterstitialAd.loadInterstitial();
								}
							}
						});
						// The flag clears after the check is posted, so a new timer can start
						// while that check is still pending.
						bCheckLoading = false;
					}
				}).start();
			}
		} else {
			// Already initialised: there is no wait, and the fallback loads at once when the
			// placement is not ready. Nothing here asks Unity Ads itself to load.
			if(!UnityAds.isReady(interstitialAd) && nextInterstitialAd != null) {
				nextInterstitialAd.loadInterstitial();
			}
		}
	}

	@Override
	public void loadReward() {
		if(!UnityAds.isInitialized()) {
			UnityAds.initialize(activity, AdsId.unityId, this);
			if(!bCheckRewardLoading) {
				bCheckRewardLoading = true;
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(6000);
						} catch (Exception e) {

						}
						AdsManager.currentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(!UnityAds.isReady(rewardAd) && nextRewardAd != null) {
									nextRewardAd.loadReward();
								}
							}
						});
						bCheckRewardLoading = false;
					}
				}).start();
			}
		} else {
			if(!UnityAds.isReady(rewardAd) && nextRewardAd != null) {
				nextRewardAd.loadReward();
			}
		}
	}

	@Override
	public boolean showInterstitial() {
		if(!UnityAds.isInitialized()) {
			// Starts initialisation if needed; the readiness check below still decides the result.
			UnityAds.initialize(activity, AdsId.unityId,this);
		}
		if(UnityAds.isReady(interstitialAd)) {
			new UnitySendMsg().Send("NotAdmobFull");
			UnityAds.show(activity, interstitialAd);
			LogLc.Log("UnityAds Interstitial Show");
			return true;
		} else {
			LogLc.Log("UnityAds Interstitial Not Loaded");
			return false;
		}
	}

	@Override
	public boolean showReward() {
		if(!UnityAds.isInitialized()) {
			UnityAds.initialize(activity, AdsId.unityId,this);
		}
		if(UnityAds.isReady(rewardAd)) {
			UnityAds.show(activity, rewardAd);
			LogLc.Log("UnityAds Reward Show");
			return true;
		} else {
			LogLc.Log("UnityAds Reward Not Loaded");
			return false;
		}
	}

	@Override
	public boolean hasRewardAds() {
		return UnityAds.isReady(rewardAd);
	}

	@Override
	public boolean hasInterstitialAds() {
		return UnityAds.isReady(interstitialAd);
	}

	@Override
	public void onUnityAdsReady(String placementId) {

	}

	@Override
	public void onUnityAdsStart(String placementId) {

	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
		// All three finish states call LoadAdsLc with true for the matching ad type; only
		// COMPLETED on the reward placement also sends the reward message.
		switch (finishState) {
			case COMPLETED:
				if(rewardAd.equals(placementId)) {
					new UnitySendMsg().Send("UnityAdsReward");
					LoadAdsLc.loadHighReward(true);
				} else {
					LoadAdsLc.loadHighInterstitial(true);
				}
				break;
			case SKIPPED:
				if(rewardAd.equals(placementId)) {
					LoadAdsLc.loadHighReward(true);
				} else {
					LoadAdsLc.loadHighInterstitial(true);
				}
				break;
			case ERROR:
				if(rewardAd.equals(placementId)) {
					LoadAdsLc.loadHighReward(true);
				} else {
					LoadAdsLc.loadHighInterstitial(true);
				}
				break;
		}
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

	}
}
