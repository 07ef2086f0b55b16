package lc.lcsdk;

/**
 * The library's log: every line goes to android.util.Log under one tag.
 */
public class LogLc {
    public static final String TAG = "LcSdk";

    public static void Log(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
