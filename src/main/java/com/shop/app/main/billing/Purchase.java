/*
 * Keeps the purchase JSON string untouched for signature checks, together with a parsed copy for
 * reading fields; the constructor throws on malformed JSON.
 */
package com.shop.app.main.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase as the billing service reports it: its JSON and the service's signature of it. */
public class Purchase {
    final String json, signature;
    private final JSONObject data;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        data = new JSONObject(json);
    }

    public String getSku() {
        // optString gives an empty string, not null, when the key is missing.
        return data.optString("productId");
    }

    String getToken() {
        return data.optString("purchaseToken");
    }
}
