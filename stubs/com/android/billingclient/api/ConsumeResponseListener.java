// Stand-in for Google Play Billing (the Play billing service is not here): it answers unpaid, see StandInPlayStore.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
