/*
 * Runs one payment the way a game script would and prints the log and each public response field
 * to standard output for a person to read; it asserts nothing.
 */
package c.mpayments.android.unity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part: launches the activity and calls it as a script would. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		CentiliPaymentManager game = Robolectric.buildActivity(CentiliPaymentManager.class).setup().get();
		game.setDebugModeEnabled(true);
		game.setPendingTransactionHandlingEnabled(true);
		game.startPayment("pppppppp", "sample-key", 2, "en", "100 gems", "player-7", true, false, 0.99);
		// getFields lists only public fields, so only the public response values are printed.
		for (Field field : CentiliPaymentManager.class.getFields()) {
			if (field.getName().startsWith("response")) {
				System.out.println(field.getName() + "=" + field.get(game));
			}
		}
	}
}
