package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, the host game: it receives the library's messages, which are
 * logged under the tag "Unity".
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
