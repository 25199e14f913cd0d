/* Stand-in for the payment SDK's request: it keeps the values set, in order. */
package c.mpayments.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseRequest {
	final Map<String, Object> values = new LinkedHashMap<>();

	public PurchaseRequest(String apiKey) {
		values.put("apiKey", apiKey);
	}

	public void setPackageIndex(int value) {
		values.put("packageIndex", value);
	}

	public void setLanguageCode(String value) {
		values.put("languageCode", value);
	}

	public void setInfo(String value) {
		values.put("info", value);
	}

	public void setClientId(String value) {
		values.put("clientId", value);
	}

	public void setTestModeEnabled(boolean value) {
		values.put("testModeEnabled", value);
	}

	public void setOfflineModeEnabled(boolean value) {
		values.put("offlineModeEnabled", value);
	}

	public void setPrice(double value) {
		values.put("price", value);
	}

	@Override
	public String toString() {
		return "PurchaseRequest" + values;
	}
}
