// Stand-in for Google Play Billing (the Play billing service is not here): it answers unpaid, see StandInPlayStore.
package com.android.billingclient.api;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's own Play Store side (no billing library class): it sells "phonefinder_01" at a price, every purchase
 * flow is cancelled by the user, and nothing is owned. Only test code may put a paying subclass in {@link #current}.
 */
public class StandInPlayStore {
    public static StandInPlayStore current = new StandInPlayStore();

    /** The product this store knows, or null. */
    public ProductDetails product(String productId, String productType) {
        if (!"phonefinder_01".equals(productId) || !BillingClient.ProductType.INAPP.equals(productType)) return null;
        return new ProductDetails(productId, productType, "Premium",
                new ProductDetails.OneTimePurchaseOfferDetails("US$4.99", 4_990_000L, "USD"));
    }

    /** The purchases a finished flow hands back, or null when the user cancels. */
    public List<Purchase> purchase(Activity activity, ProductDetails product) {
        return null;
    }

    public List<Purchase> owned(String productType) {
        return Collections.emptyList();
    }

    public boolean consume(String purchaseToken) {
        return false;
    }
}
