package lc.lcsdk.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

import lc.lcsdk.AdsManager;

/**
 * Logs the library's ad events with Firebase Analytics.
 */
public class FirebaseLc {
    public static void event(String name) {
        FirebaseAnalytics.getInstance(AdsManager.currentActivity).logEvent(name, null);
    }
}
