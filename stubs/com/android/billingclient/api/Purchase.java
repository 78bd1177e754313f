// Stand-in for Google Play Billing (the Play billing service is not here): it answers unpaid, see StandInPlayStore.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store's JSON gives it. */
public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOrderId() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }
    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.PURCHASED); }
    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
}
