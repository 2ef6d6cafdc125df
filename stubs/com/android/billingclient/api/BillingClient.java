// Stand-in for Play Billing's BillingClient (the billing library is not served): only the product type names the app uses.
package com.android.billingclient.api;

public final class BillingClient {

    public static final class SkuType {
        public static final String SUBS = "subs";
    }
}
