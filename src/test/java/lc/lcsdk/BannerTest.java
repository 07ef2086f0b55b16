/*
 * Empties the top AdMob banner id and checks that the middle tier fills and attaches its AdView at
 * the top centre of the content view. It also checks that ShowBanner turns that view visible and
 * HideBanner turns it gone.
 */
package lc.lcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import lc.lcsdk.ads.AdsId;

public class BannerTest extends GameHost {
    @Test
    public void bannerFromTheNextTierSitsOnTopAndFollowsShowAndHide() {
        AdsId.admobBannerHId = "";
        AdsManager.Init(activity);
        settle();

        // The top tier got no fill and handed on to the middle one, whose banner is attached
        // but stays hidden until the game shows banners.
        assertEquals(1, requests("AdMob", "admob-banner-m"));
        // The bottom tier is never asked once the middle one has filled.
        assertEquals(0, requests("AdMob", "admob-banner-l"));
        // Index 0 is the failed top tier and index 1 the middle one that filled.
        assertFalse(AdsManager.admobV3Lc.bannerArray.get(0).bBannerLoaded);
        assertTrue(AdsManager.admobV3Lc.bannerArray.get(1).bBannerLoaded);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View banner = content.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Attached but GONE: loading alone does not show the banner.
        assertEquals(View.GONE, banner.getVisibility());

        AdsManager.ShowBanner();
        settle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdsManager.HideBanner();
        settle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
