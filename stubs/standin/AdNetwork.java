package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in plumbing shared by the ad-network stand-ins in stubs/: how a network answers. A
 * request is logged, then answered on the main looper after a network's latency: filled when its
 * id is non-empty, failed when the id is empty.
 */
public final class AdNetwork {
    public static final long LATENCY_MS = 500;

    public static void request(String tag, String id, String detail, Runnable filled, Runnable failed) {
        Log.d(tag, "request " + id + detail);
        later(id != null && !id.isEmpty() ? filled : failed);
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, LATENCY_MS);
    }
}
