/* Stand-in for the payment SDK's response. */
package c.mpayments.android;

public class PurchaseResponse {
	String apiKey;
	String clientId;
	double price;
	String errorMessage;

	public String getApiKey() {
		return apiKey;
	}

	public String getClientId() {
		return clientId;
	}

	public double getPrice() {
		return price;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getCurrency() {
		return null;
	}

	public int getInterval() {
		return 0;
	}

	public String getItemName() {
		return null;
	}

	public int getItemAmount() {
		return 0;
	}

	public String getTransactionId() {
		return null;
	}
}
