/*
 * Connects to billing through RxBilling, then forwards product queries, purchase flows and
 * acknowledgements, reporting each success or failure to the view's callbacks. init() must run
 * first, because it creates the disposables container that every other call adds its subscription
 * to. It also starts the connection, whose result goes to onConnected or onUnavailable. Only the
 * product query is moved to the main thread; the other results arrive on whatever thread the
 * repository emits them.
 */
package presenters;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.gen.rxbilling.client.PurchasesUpdate;
import com.gen.rxbilling.client.RxBilling;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs a paywall's billing calls and reports their results to the paywall.
 */
public class PurchasePresenter {
    public final PurchaseView view;
    public final RxBilling repository;
    public CompositeDisposable disposables;

    public PurchasePresenter(PurchaseView view, RxBilling repository) {
        this.view = view;
        this.repository = repository;
    }

    public void init() {
        disposables = new CompositeDisposable();
        // The connected client is not kept; only the fact of connecting is reported, and a
        // connection error goes to onUnavailable.
        disposables.add(repository.connect().subscribe(client -> view.onConnected(), view::onUnavailable));
    }

    /**
     * Asks for the subscription products; the screen gets them on the main thread.
     */
    public void querySkuDetails(List<String> ids) {
        // The SUBS type means the given ids are looked up only as subscription products.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(BillingClient.SkuType.SUBS).build();
        disposables.add(repository.getSkuDetails(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSkuDetailsLoaded, view::showErrorSnackbar));
    }

    public void purchase(SkuDetails skuDetails, Activity activity) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // Purchase and acknowledge both end in onFinished on success and onPurchaseFailed on
        // error, so the view cannot tell them apart by callback.
        disposables.add(repository.launchFlow(activity, params).subscribe(view::onFinished, view::onPurchaseFailed));
    }

    public void acknowledge(String purchaseToken) {
        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
        params.purchaseToken = purchaseToken;
        disposables.add(repository.acknowledge(params).subscribe(view::onFinished, view::onPurchaseFailed));
    }

    /**
     * The paywall screen.
     */
    public interface PurchaseView {
        void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList);

        void onConnected();

        void onUnavailable(Throwable t);

        void onPurchaseFailed(Throwable t);

        void onFinished();

        void onPurchasesUpdated(PurchasesUpdate purchaseResult);

        void showErrorSnackbar(Throwable t);
    }
}
