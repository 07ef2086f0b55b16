package lc.lcsdk.example;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import lc.lcsdk.AdsManager;
import lc.lcsdk.GameHost;

/**
 * The game's part, played under Robolectric: it starts the library, shows a banner, an
 * interstitial and a rewarded ad, then hides the banner. What the library, the stand-in networks
 * and the game log goes to stdout. Run it with: mvn -q test -Dtest=ExampleGame
 */
public class ExampleGame extends GameHost {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        AdsManager.Init(activity);
        settle();

        AdsManager.ShowBanner();
        settle();
        printContent();
        AdsManager.ShowInterstitial();
        settle();
        AdsManager.ShowReward();
        settle();
        AdsManager.HideBanner();
        settle();
        printContent();

        System.out.println("The game received: " + unity());
    }

    private void printContent() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            System.out.println("Content holds " + child.getClass().getName()
                    + (child.getVisibility() == View.VISIBLE ? ", visible" : ", gone"));
        }
    }
}
