/*
 * Rx consumer whose behaviour is chosen by kind. Kind 0 sets a MediaScanLoader's loading flag.
 * Kind 1 ends a failed load by showing the items gathered so far, hiding the loading view and
 * showing the error message. Kind 2 handles a billing purchase list: it acknowledges each purchase
 * through the presenter's repository, recomputes the subscription flags in the app settings from
 * the purchased ones, saves them and rebuilds the activity menu.
 */
package app.media;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;

import io.reactivex.Completable;
import app.functions.RxSchedulers;
import billing.BillingPresenter;
import billing.BillingErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import helpers.PurchaseHelper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.gen.rxbilling.client.RxBilling;
import com.gen.rxbilling.client.RxBillingImpl;

import java.util.ArrayList;
import java.util.List;

final public class ResultHandler implements Consumer {
    public final Object target;
    public final int kind;     //  0: marks the loader busy; 1: reports a load error; 2: handles the purchase list

    public ResultHandler(MediaScanLoader loader, int kind) {
        this.kind = kind;
        this.target = loader;
    }

    /**
     * This constructor always selects kind 2. The presenter must also be a MainActivity, because
     * case 2 casts it.
     */
    public ResultHandler(BillingPresenter.Callback presenter) {
        this.kind = 2;
        this.target = presenter;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                MediaScanLoader host = (MediaScanLoader) target;
                host.loading = true;
                break;
            case 1:
                MediaScanLoader loader = (MediaScanLoader) target;
                Throwable err = (Throwable) result;
                loader.loading = false;
                // Items loaded before the failure are still shown, followed by the throwable's
                // message.
                loader.callback.showItems(loader.items);
                loader.callback.hideLoading();
                loader.callback.showMessage(err.getMessage());
                break;
            case 2:
                BillingPresenter.Callback presenter1 = (BillingPresenter.Callback) target;
                List<Purchase> purchaseList = (List<Purchase>) result;
                MainActivity activity = (MainActivity) presenter1;
                List<Purchase> purchasedList = new ArrayList<>();
                    // Only purchases in the PURCHASED state are collected for the flags.
                    // Acknowledgement below runs for every purchase in the list whenever the
                    // activity has a presenter.
                    for (Purchase purchase : purchaseList) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            purchasedList.add(purchase);
                        }
                        BillingPresenter billingManager = activity.presenter;
                        if (billingManager != null) {
                            String purchaseToken = purchase.getPurchaseToken();
                            CompositeDisposable disposables = billingManager.disposables;
                            RxBilling repository = billingManager.repository;
                            // A null token throws out of accept, so later purchases are not
                            // acknowledged and the settings are neither updated nor saved.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                            params.purchaseToken = purchaseToken;
                            Completable acknowledge = ((RxBillingImpl) repository).acknowledge(params);
                            // Acknowledgement runs asynchronously. Its subscription is kept in the
                            // presenter's disposables so it can be disposed with them, and errors
                            // go to a BillingErrorHandler built with the presenter's listener and
                            // 1.
                            disposables.add(acknowledge.subscribe(
                                    RxSchedulers.emptyAction,
                                    new BillingErrorHandler(billingManager.listener, 1)));
                            Log.d("d", "d");
                        }
                    }
                    // Each flag is overwritten from PurchaseHelper.hasProduct over the purchased
                    // list only, then all five are persisted by one save call.
                    App.getSettings().startBuy = PurchaseHelper.hasProduct("subscribe_week", purchasedList);
                    App.getSettings().basicBuy = PurchaseHelper.hasProduct("subscribe_month", purchasedList);
                    App.getSettings().superBuy = PurchaseHelper.hasProduct("subscribe_year", purchasedList);
                    App.getSettings().offerSuccessBuy = PurchaseHelper.hasProduct("subscribe_offer", purchasedList);
                    App.getSettings().superTrialBuy = PurchaseHelper.hasProduct("subscribe_year_trial", purchasedList);
                    App.getSettings().save();
                    // invalidateOptionsMenu makes Android recreate the options menu after the
                    // flags change.
                    activity.invalidateOptionsMenu();
                break;
            default:
                break;
        }
    }
}
