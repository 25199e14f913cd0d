/* Stand-in for the engine's player activity: a plain activity, no native code. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerNativeActivity extends Activity {
}
