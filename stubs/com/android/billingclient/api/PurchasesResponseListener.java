// Stand-in for Google Play Billing (the Play billing service is not here): it answers unpaid, see StandInPlayStore.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
