/*
 * A Unity activity that turns game script calls into purchases through the payment library.
 * startPayment builds a request from a presence mask and the optional values, attaches a listener
 * and starts the purchase on this activity. Each listener callback first copies the response into
 * the public response fields and then sends an empty-payload signal to one named Unity game
 * object, so the fields are set before the message goes out. The two setters pass flags straight
 * to the library and its logger.
 */
package c.mpayments.android.unity;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseManager;
import c.mpayments.android.PurchaseRequest;
import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.util.Logger;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class CentiliPaymentManager extends UnityPlayerNativeActivity {
	private final int requestCodeForPayment = 1234;

	/**
	 * UnitySendMessage finds the receiver by these strings, so they must match the game object's
	 * name and its method names on the Unity side.
	 */
	private final String SINGLETON_GAME_OBJECT_NAME = "Centili Instance";
	private final String SIGNAL_PAYMENT_CANCELED = "SignalPaymentCanceled";
	private final String SIGNAL_PAYMENT_SUCCESSFUL = "SignalPaymentSuccessful";
	private final String SIGNAL_PAYMENT_PENDING = "SignalPaymentPending";
	private final String SIGNAL_PAYMENT_FAILED = "SignalPaymentFailed";

	/**
	 * These fields hold the last reported response. A callback with a null response leaves them
	 * unchanged, so after such a signal they may still describe an earlier purchase.
	 */
	public String responseApiKey;
	public double responsePrice;
	public String responseCurrency;
	public int responseInterval;
	public String responseClientId;
	public String responseTransactionId;
	public String responseItemName;
	public int responseItemAmount;
	public String responseErrorMessage;

	// Each character of presenceMask marks with 'p' whether the parameter at that position is set
	public void startPayment(String presenceMask, String apiKey, int packageIndex, String languageCode,
			String info, String clientId, boolean testModeEnabled, boolean offlineModeEnabled, double price) {
		Logger.d("startPayment Entered");

		PurchaseRequest purchaseRequest = null;
		// Mask is read by position: 0 apiKey, 1 packageIndex, 2 languageCode, 3 info, 4 clientId,
		// 5 testMode, 6 offlineMode, 7 price. With apiKey present it must hold at least 8
		// characters or charAt throws; "pp000000" sets only apiKey and packageIndex. An empty mask
		// throws here.
		// Without an apiKey nothing starts, no listener is attached and Unity gets no signal.
		if (presenceMask.charAt(0) == 'p') {
			Logger.d("startPayment : apiKey present");
			purchaseRequest = new PurchaseRequest(apiKey);
			if (presenceMask.charAt(1) == 'p') {
				purchaseRequest.setPackageIndex(packageIndex);
			}
			if (presenceMask.charAt(2) == 'p') {				
				purchaseRequest.setLanguageCode(languageCode);
			}
			if (presenceMask.charAt(3) == 'p') {
				purchaseRequest.setInfo(info);
			}
			if (presenceMask.charAt(4) == 'p') {
				purchaseRequest.setClientId(clientId);
			}
			if (presenceMask.charAt(5) == 'p') {
				purchaseRequest.setTestModeEnabled(testModeEnabled);
			}
			if (presenceMask.charAt(6) == 'p') {
				purchaseRequest.setOfflineModeEnabled(offlineModeEnabled);
			}
			if (presenceMask.charAt(7) == 'p') {
				purchaseRequest.setPrice(price);
			}

			// Attach the PurchaseListener, so that you're notified of the outcome of the payment process
			PurchaseManager.attachPurchaseListener(new PurchaseListener() {
					@Override
					public void onPurchaseSuccess(PurchaseResponse pr) {					
						if (pr != null) {
							updateFields(pr);
						}
						UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
								SIGNAL_PAYMENT_SUCCESSFUL, "");
					}

					@Override
					public void onPurchasePending(PurchaseResponse pr) {					
						if (pr != null) {
							updateFields(pr);
						}
						UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
								SIGNAL_PAYMENT_PENDING, "");
					}

					@Override
					public void onPurchaseFailed(PurchaseResponse pr) {					
						if (pr != null) {
							updateFields(pr);
						}
						UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
								SIGNAL_PAYMENT_FAILED, "");
					}

					@Override
					public void onPurchaseCanceled(PurchaseResponse pr) {						
						if (pr != null) {
							updateFields(pr);
						}
						UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
								SIGNAL_PAYMENT_CANCELED, "");
					}
				});
	
			// Start the Purchase!
			Logger.d("startPayment : starting purchase");
		    // This activity is passed as the context in which the library runs the purchase flow.
		    PurchaseManager.startPurchase(purchaseRequest, this);
		}
	}

	/**
	 * Forwards the flag to the library unchanged and keeps no copy of it here.
	 */
	public void setPendingTransactionHandlingEnabled (boolean pendingTransactionHandlingEnabled) {
	    PurchaseManager.setPendingTransactionHandlingEnabled(pendingTransactionHandlingEnabled);
	}

	public void setDebugModeEnabled (boolean enabled) {
	    Logger.setDebugModeEnabled(enabled);
	}

	/**
	 * The null check repeats the callers' own checks, but it still guards any other caller of this
	 * protected method. It copies all nine response values in one pass, so every field comes from
	 * the same response.
	 */
	protected void updateFields(PurchaseResponse pr) {
		if(pr != null){
			responseApiKey = pr.getApiKey();
			responseClientId = pr.getClientId();
			responsePrice = pr.getPrice();
			responseCurrency = pr.getCurrency();
			responseErrorMessage = pr.getErrorMessage();
			responseInterval = pr.getInterval();
			responseItemAmount = pr.getItemAmount();
			responseItemName = pr.getItemName();
			responseTransactionId = pr.getTransactionId();
		}
	}
}
