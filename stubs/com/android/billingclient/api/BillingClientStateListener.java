// Stand-in for Google Play Billing (the Play billing service is not here): it answers unpaid, see StandInPlayStore.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
