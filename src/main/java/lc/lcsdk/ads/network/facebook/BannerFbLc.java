/*
 * Wraps one Facebook 320x50 banner in a waterfall. loadBanner creates the AdView on first use and
 * starts a load guarded by bLoading. On error the listener hands off to nextAd through Next; on
 * success it attaches the view to the activity's content frame via addContentView and sets
 * visibility from AdsManager.bShowBanner. showBanner reveals the view only when it is loaded and
 * is the one recorded in curAdView. Each instance takes a number from the static sId, and
 * addContentView compares it with curAdViewId to decide whether a newly loaded banner replaces the
 * attached one.
 */
package lc.lcsdk.ads.network.facebook;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import lc.lcsdk.AdsManager;
import lc.lcsdk.LogLc;
import lc.lcsdk.ads.network.ad.BannerLc;

public class BannerFbLc extends BannerLc {
    private String bannerId;
    private Context context;
    private AdView adView = null;

    private boolean bRefresh = false;
    private boolean bLoading = false;
    private static boolean bAddContentView = false;

    /**
     * Shared by all instances; each init takes the current value and then advances it, so the
     * first three instances created get 0, 1 and 2.
     */
    private static int sId = 0;
    /**
     * Must run before loadBanner, since newAdView builds the AdView from the context and bannerId
     * stored here.
     */
    public void init(Context context, String bannerId, BannerFbLc next, BannerFbLc first) {
        this.context = context;
        this.bannerId = bannerId;
        id = sId;
        sId++;
    }

    @Override
    public boolean showBanner() {
        if(adView == null) return false;
        // A banner that has not loaded yet starts a load and stays hidden; it becomes visible
        // later through onAdLoaded, not through this call.
        if(!bBannerLoaded) {
            loadBanner();
            adView.setVisibility(View.GONE);
            return false;
        }
        // Only the banner that addContentView last attached is made visible; any other loaded
        // banner returns false here.
        if(curAdView != null && curAdView.equals(adView)) {
            adView.setVisibility(View.VISIBLE);
            LogLc.Log("Show Admob Banner");
            return true;
        }
        return false;
    }

    @Override
    public void hideBanner() {
        if(adView == null) return;
        adView.setVisibility(View.GONE);
    }

    @Override
    public void loadBanner() {
        if(adView == null) {
            newAdView();
        }
        // bLoading blocks a second loadAd while one is in flight; both onAdLoaded and onError
        // clear it.
        if(bLoading) return;
        bLoading = true;
        bRefresh = false;
        adView.loadAd();
        LogLc.Log("Load Banner");
    }

    private void setAdListener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LogLc.Log("Banner Failed Load");
                // Next runs before bLoading is cleared and may destroy this adView and start the
                // next banner in the chain.
                Next();
                bLoading = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bLoading = false;
                // The view is placed in the layout before its visibility is set, so a banner that
                // loads while AdsManager.bShowBanner is false stays attached but hidden.
                addContentView();

                bBannerLoaded = true;
                LogLc.Log("Banner Ad Loaded");
                if (AdsManager.bShowBanner) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                }

                if (!bRefresh) {
                    bRefresh = true;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }
    private void newAdView() {
        adView = new AdView(context, bannerId, AdSize.BANNER_320_50);
        setAdListener();
        LogLc.Log("Create Banner View");
    }

    private void addContentView() {
        // A newly loaded banner replaces the attached one only when its id is lower than
        // curAdViewId. For example, with ids 0, 1, 2 and banner 2 attached, banner 0 loading later
        // takes its place, but banner 2 loading after banner 0 does not.
        if (id < curAdViewId) {
            ViewGroup view = AdsManager.currentActivity.findViewById(android.R.id.content);
            // Removal is wrapped in try, so a failure there still lets the new view be added
            // below.
            try {
                if(curAdView != null) view.removeView(curAdView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the top centre of the content frame at its natural size.
            params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
            view.addView(adView, params);
            bAddContentView = true;
            curAdView = adView;
            curAdViewId = id;
        }
    }

    public void Next() {
      // Falls through only while this banner has never loaded and the next one has not loaded
      // either. Its own AdView is destroyed and nulled first, so a later loadBanner here builds a
      // fresh one.
      if(!bBannerLoaded && nextAd != null && !nextAd.isBannerLoaded()) {
          if(adView != null) {
              adView.destroy();
              adView = null;
          }
          nextAd.loadBanner();
      }
  }
}
