/* Stand-in for the payment SDK's logger: d writes to the Android log only in debug mode. */
package c.mpayments.android.util;

import android.util.Log;

public class Logger {
	private static boolean debugModeEnabled;

	public static void setDebugModeEnabled(boolean enabled) {
		debugModeEnabled = enabled;
	}

	public static void d(String message) {
		if (debugModeEnabled) {
			Log.d("Logger", message);
		}
	}
}
