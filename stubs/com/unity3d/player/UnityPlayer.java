/* Stand-in for the engine's player: it writes gameObject.method(message) to the Android log. */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Unity calls the method on the game object instead.
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
