// Stand-in for Play Billing's BillingFlowParams (the billing library is not served).
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    public String getSku() {
        return skuDetails.c();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * Returns the builder's one object without any check, so missing SkuDetails only fails
         * later in getSku with a NullPointerException. Play Billing's build() throws
         * IllegalArgumentException when no SkuDetails was set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
