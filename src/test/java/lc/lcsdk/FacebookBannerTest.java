/*
 * Empties every AdMob banner id and the top Facebook one, then starts the Facebook banner chain by
 * hand. It checks that the middle tier fills with a Facebook AdView that the adapter can show and
 * hide.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.WaterfallsLc;

public class FacebookBannerTest extends GameHost {
    @Test
    public void facebookBannerTiersHandOnAndShow() {
        AdsId.admobBannerHId = AdsId.admobBannerMId = AdsId.admobBannerLId = "";
        AdsId.fbBannerHId = "";
        AdsManager.Init(activity);
        settle();

        // The test starts the chain from its highest tier itself.
        WaterfallsLc.highestBannerFbAd.loadBanner();
        settle();
        assertEquals(1, requests("FacebookAds", "fb-banner-m"));
        // The bottom tier is not asked once the middle one fills.
        assertEquals(0, requests("FacebookAds", "fb-banner-l"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View banner = content.getChildAt(0);
        assertTrue(banner instanceof AdView);

        assertTrue(AdsManager.facebookV2Lc.showBanner());
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdsManager.facebookV2Lc.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
