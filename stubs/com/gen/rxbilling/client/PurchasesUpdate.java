// Stand-in for RxBilling's PurchasesUpdate (RxBilling is not served): the purchases a purchase flow reported.
package com.gen.rxbilling.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchasesUpdate {
    private final List<Purchase> purchases;

    public PurchasesUpdate(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }
}
