/*
 * Boots the CentiliPaymentManager activity under Robolectric, routes the Android log into a
 * buffer, and checks both the request that reaches the payment SDK stub and the outcome signalled
 * back through the UnityPlayer stub. Within a test the buffer is never cleared, so each pay call
 * returns the whole log so far.
 */
package c.mpayments.android.unity;

import static org.junit.Assert.assertEquals;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CentiliPaymentManagerTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CentiliPaymentManager game;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(CentiliPaymentManager.class).setup().get();
		game.setDebugModeEnabled(false);
		// Redirected after setup, so any logging during launch stays out of the buffer.
		ShadowLog.stream = new PrintStream(out);
	}

	/** Starts a payment and returns the log, each signal shortened to its outcome. */
	private String pay(String presenceMask) {
		game.startPayment(presenceMask, "k", 3, "l", "i", "c", true, true, 1.5);
		// For example, the line I/UnityPlayer: Centili Instance.SignalPaymentFailed() is left as
		// Failed().
		return out.toString().replace("I/UnityPlayer: Centili Instance.SignalPayment", "");
	}

	@Test
	public void paymentSignalsEachOutcome() {
		pay("pppppppp");
		PurchaseListener sdk = PurchaseManager.attachedListenerForTests();
		sdk.onPurchaseSuccess(null);
		sdk.onPurchasePending(null);
		sdk.onPurchaseCanceled(null);
		// Failed() comes from the stub's own answer to the purchase, and the next three come from
		// the direct listener calls. The response fields hold the key, client id, price and
		// message of that failed answer.
		assertEquals("I/PurchaseManager: PurchaseRequest{apiKey=k, packageIndex=3, languageCode=l, info=i, clientId=c,"
				+ " testModeEnabled=true, offlineModeEnabled=true, price=1.5}\nFailed()\nSuccessful()\n"
				+ "Pending()\nCanceled()\nk c 1.5 Purchase not paid", pay("0") + game.responseApiKey
				+ " " + game.responseClientId + " " + game.responsePrice + " " + game.responseErrorMessage);
	}

	@Test
	public void maskSetsOnlyMarkedValuesAndNeedsTheApiKey() {
		// A leading 0 leaves out the api key, so nothing is logged and responseApiKey stays null.
		assertEquals("null", pay("0ppppppp") + game.responseApiKey);
		assertEquals("I/PurchaseManager: PurchaseRequest{apiKey=k, packageIndex=3, info=i, testModeEnabled=true,"
				+ " price=1.5}\nFailed()\n", pay("pp0p0p0p"));
	}

	@Test
	public void switchesReachTheSdk() {
		// With debug off and no api key, nothing is logged. Once both switches are on, their lines
		// appear even though no purchase starts.
		assertEquals("", pay("0"));
		game.setDebugModeEnabled(true);
		game.setPendingTransactionHandlingEnabled(true);
		assertEquals("I/PurchaseManager: pendingTransactionHandlingEnabled=true\nD/Logger: startPayment Entered\n", pay("0"));
	}
}
