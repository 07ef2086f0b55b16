/*
 * Base class for every ad network adapter. Each method is a no-op or returns false, so a subclass
 * overrides only the formats and overloads it supports. Callers such as the waterfall lists can
 * then hold any network as an AdLc and call any method without checks.
 */
package lc.lcsdk.ads.network;

import android.app.Activity;
import android.content.Context;

public class AdLc
{
    protected Context context;
    protected Activity activity;
    public int id;

    public void init(Context context)
    {

    }

    /**
     * The three init overloads let a subclass take only the activity, only the context, or both;
     * the base versions store nothing in the protected fields.
     */
    public void init(Activity activity, Context context)
    {

    }
    public void init(final Activity activity)
    {

    }
    public void loadBanner(){}

    public void hideBanner(){}

    /**
     * The base returns false, meaning nothing was shown, for every show and has method; a subclass
     * that does not override a format always reports it as unavailable.
     */
    public boolean showBanner()
    {
        return false;
    }

    public boolean hasInterstitialAds()
    {
        return false;
    }

    public boolean hasRewardAds()
    {
        return false;
    }

    public void loadInterstitial()
    {

    }

    public boolean showInterstitial()
    {
        return false;
    }

    public void loadReward()
    {

    }

    public boolean showReward()
    {
        return false;
    }

    public void onPause(Activity activity)
    {

    }

    public void onResume(Activity activity)
    {

    }

    public void onDestroy(Activity activity)
    {

    }

    public boolean isBannerLoaded()
    {
        return false;
    }
}
