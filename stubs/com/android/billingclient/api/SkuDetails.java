// Stand-in for Play Billing's SkuDetails (the billing library is not served), under the member names the app calls.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    /** Built by tests only: the stand-in's catalogue is empty unless a test adds a product. */
    public SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    /** The price in micros (getPriceAmountMicros). */
    public long a() {
        return priceAmountMicros;
    }

    /** The ISO currency code (getPriceCurrencyCode). */
    public String b() {
        return priceCurrencyCode;
    }

    /** The product id (getSku). */
    public String c() {
        return sku;
    }
}
