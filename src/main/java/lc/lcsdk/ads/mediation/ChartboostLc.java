/*
 * Adapts the Chartboost SDK to the AdMediationLc lifecycle interface. Init only records a
 * non-behavioral personal-data consent setting. The start, resume, pause, stop and destroy
 * callbacks pass the activity straight to the matching static Chartboost method, while back-press
 * and restart do nothing.
 */
package lc.lcsdk.ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;

public class ChartboostLc implements AdMediationLc
{
    public void setConsent(Context context)
    {
        // This is a global SDK setting rather than a per-activity one, so one call covers every
        // later Chartboost callback.
        Chartboost.setPIDataUseConsent(context, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
    }

    @Override
    public void Init(Context context)
    {
        setConsent(context);
    }

    @Override
    public void onStart(Activity activity)
    {
        Chartboost.onStart(activity);
    }

    @Override
    public void onResume(Activity activity)
    {
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause(Activity activity)
    {
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop(Activity activity)
    {
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity)
    {
        Chartboost.onDestroy(activity);
    }

    /**
     * Empty, so a back press is not forwarded to Chartboost.
     */
    @Override
    public void onBackPressed(Activity activity)
    {

    }

    @Override
    public void onRestart(final Activity activity)
    {

    }
}
