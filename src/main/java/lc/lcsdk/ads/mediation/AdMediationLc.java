/*
 * Lets a mediated network receive an Init and each activity lifecycle callback; ChartboostLc
 * implements it, and AdaptersTest checks that it logs them in call order.
 */
package lc.lcsdk.ads.mediation;

import android.app.Activity;
import android.content.Context;

/**
 * A mediated network that follows the game activity's lifecycle.
 */
public interface AdMediationLc {
    void Init(Context context);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onBackPressed(Activity activity);

    void onRestart(Activity activity);
}
