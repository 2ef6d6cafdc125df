// Stand-in for Play Billing's Purchase (the billing library is not served), under the member names the app calls.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;

    /** Built by tests only: the stand-in never reports a purchase of its own. */
    public Purchase(String sku, String purchaseToken, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    /** The purchase token (getPurchaseToken). */
    public String a() {
        return purchaseToken;
    }

    /** The product id (getSku). */
    public String b() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
