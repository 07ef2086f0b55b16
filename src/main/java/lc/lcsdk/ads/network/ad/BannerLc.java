/*
 * Base banner slot holding its id, nextAd and highestAd links and a loaded flag. The load, show
 * and hide methods do nothing here, and setBanner stores only the id. The static view and view id
 * are shared by every instance.
 */
package lc.lcsdk.ads.network.ad;

import android.view.ViewGroup;

import lc.lcsdk.ads.network.AdLc;

public class BannerLc {
    public int id;

    public AdLc nextAd;

    public AdLc highestAd;

    public boolean bBannerLoaded = false;

    public static ViewGroup curAdView;
    public static int curAdViewId = 10000;

    public void setBanner(int id, BannerLc nextBanner, BannerLc highestBanner) {
        this.id = id;
    }

    public void hideBanner() {

    }

    public void loadBanner() {

    }

    public boolean showBanner() {
        return false;
    }
}
