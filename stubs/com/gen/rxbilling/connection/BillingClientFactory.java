// Stand-in for RxBilling's BillingClientFactory (RxBilling is not served): there is no Play service to make a client for.
package com.gen.rxbilling.connection;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import io.reactivex.FlowableTransformer;

public class BillingClientFactory {

    public BillingClientFactory(Context context, FlowableTransformer<BillingClient, BillingClient> transformer) {
    }
}
