/* Stand-in for the payment SDK, a billing service not rebuilt here: every purchase answers unpaid. */
package c.mpayments.android;

import android.content.Context;
import android.util.Log;

public class PurchaseManager {
	private static PurchaseListener listener;

	public static void attachPurchaseListener(PurchaseListener purchaseListener) {
		listener = purchaseListener;
	}

	/** For tests only. */
	public static PurchaseListener attachedListenerForTests() {
		return listener;
	}

	public static void setPendingTransactionHandlingEnabled(boolean enabled) {
		Log.i("PurchaseManager", "pendingTransactionHandlingEnabled=" + enabled);
	}

	public static void startPurchase(PurchaseRequest request, Context context) {
		Log.i("PurchaseManager", request.toString());
		PurchaseResponse response = new PurchaseResponse();
		response.apiKey = (String) request.values.get("apiKey");
		response.clientId = (String) request.values.get("clientId");
		response.price = (Double) request.values.getOrDefault("price", 0.0);
		response.errorMessage = "Purchase not paid";
		listener.onPurchaseFailed(response);
	}
}
