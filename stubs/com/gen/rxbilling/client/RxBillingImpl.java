// Stand-in for RxBilling's RxBillingImpl (RxBilling and Play Billing are not served). It answers unpaid: no purchases,
// an empty product catalogue, and a purchase flow that ends without a purchase. The public lists and the updates
// processor are hooks for test code only; no app code touches them. A flow reports a purchase only when test code
// has added one for the flow's product.
package com.gen.rxbilling.client;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.gen.rxbilling.connection.BillingClientFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;

public class RxBillingImpl implements RxBilling {

    /** Test hook: the products on sale (empty unless a test adds some). */
    public static final List<SkuDetails> products = new ArrayList<>();
    /** Test hook: the owned purchases getPurchases answers with and a flow for their product reports (empty unless a test adds some). */
    public static final List<Purchase> purchases = new ArrayList<>();
    /** Test hook: a test reports a purchase (or a billing error) by pushing into it. */
    public final PublishProcessor<PurchasesUpdate> updates = PublishProcessor.create();

    public RxBillingImpl(BillingClientFactory factory) {
    }

    @Override
    public Flowable<BillingClient> connect() {
        return Flowable.never();
    }

    @Override
    public Flowable<PurchasesUpdate> observeUpdates() {
        return updates;
    }

    @Override
    public Single<List<Purchase>> getPurchases(String skuType) {
        return Single.fromCallable(() -> new ArrayList<>(purchases));
    }

    @Override
    public Single<List<SkuDetails>> getSkuDetails(SkuDetailsParams params) {
        return Single.fromCallable(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (SkuDetails product : products) {
                if (params.getSkusList().contains(product.c())) {
                    found.add(product);
                }
            }
            return found;
        });
    }

    @Override
    public Completable launchFlow(Activity activity, BillingFlowParams params) {
        return Completable.fromAction(() -> {
            for (Purchase purchase : purchases) {
                if (purchase.b().equals(params.getSku())) {
                    updates.onNext(new PurchasesUpdate(Collections.singletonList(purchase)));
                }
            }
        });
    }

    @Override
    public Completable acknowledge(AcknowledgePurchaseParams params) {
        return Completable.complete();
    }
}
