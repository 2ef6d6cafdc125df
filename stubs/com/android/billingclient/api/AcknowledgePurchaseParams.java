// Stand-in for Play Billing's AcknowledgePurchaseParams (the billing library is not served), in the form the app fills it.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public String purchaseToken;
}
