package lc.lcsdk;

import com.unity3d.player.UnityPlayer;

/**
 * Reports to the game: each message goes to the method OnAdsMessage of the game object
 * AdsManager.
 */
public class UnitySendMsg {
    public static final String gameObject = "AdsManager";
    public static final String method = "OnAdsMessage";

    public void Send(String msg) {
        LogLc.Log("Send to Unity: " + msg);
        UnityPlayer.UnitySendMessage(gameObject, method, msg);
    }
}
