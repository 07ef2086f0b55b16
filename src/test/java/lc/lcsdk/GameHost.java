package lc.lcsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's part under Robolectric: a plain activity, and what the stand-ins log. The
 * library keeps its state in statics, so each test class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    protected Activity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lets the ad networks answer: runs the main looper over ten seconds of its clock. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Waits in real time for the library's timer threads, then runs what they posted. */
    protected static void waitFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The messages the game has received, in order. */
    protected static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (String line : logs("Unity")) {
            messages.add(line.substring(line.indexOf(": ") + 2));
        }
        return messages;
    }

    /** How many ad requests a network's stand-in has had for an id. */
    protected static int requests(String tag, String id) {
        int n = 0;
        for (String line : logs(tag)) {
            if (line.equals("request " + id) || line.startsWith("request " + id + " ")) {
                n++;
            }
        }
        return n;
    }
}
