package app.media;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;

import async.AsyncOperation;
import billing.AcknowledgeCompleteAction;
import billing.BillingManager;
import billing.ListenerConsumer;
import disposables.CompositeDisposable;
import functions.Consumer;
import helpers.PurchaseHelper;
import params.AcknowledgeParams;
import repository.BillingRepository;
import repository.DefaultBillingRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumer whose behaviour is chosen by kind; target is cast to the type that kind expects.
 */
final public class ResultHandler implements Consumer {
    public final Object target;
    public final int kind;     //  0: marks the loader busy; 1: reports a load error; 2: handles the purchase list

    public ResultHandler(MediaScanLoader loader, int kind) {
        this.kind = kind;
        this.target = loader;
    }

    /**
     * Always takes the purchase branch; the listener must be a MainActivity, or the cast in accept
     * fails.
     */
    public ResultHandler(BillingManager.Listener presenter) {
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
            // Ends the load the same way as a normal finish, then passes the error message, which
            // may be null.
            case 1:
                MediaScanLoader loader = (MediaScanLoader) target;
                Throwable err = (Throwable) result;
                loader.loading = false;
                loader.callback.onLoadFinished();
                loader.callback.showError(err.getMessage());
                break;
            case 2:
                BillingManager.Listener presenter1 = (BillingManager.Listener) target;
                List<Purchase> purchaseList = (List<Purchase>) result;
                MainActivity activity = (MainActivity) presenter1;
                // Only PURCHASED entries count toward the flags below; pending ones are left out.
                List<Purchase> purchasedList = new ArrayList<>();
                    for (Purchase purchase : purchaseList) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            purchasedList.add(purchase);
                        }
                        // Acknowledgement runs for each listed purchase regardless of state, and
                        // only when the activity has a billing manager.
                        BillingManager billingManager = activity.billingManager;
                        if (billingManager != null) {
                            String purchaseToken = purchase.getPurchaseToken();
                            CompositeDisposable disposables = billingManager.disposables;
                            BillingRepository repository = billingManager.repository;
                            // A null token aborts the whole loop, so later purchases are neither
                            // acknowledged nor counted and no flag is updated.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeParams params = new AcknowledgeParams();
                            params.purchaseToken = purchaseToken;
                            AsyncOperation acknowledge = ((DefaultBillingRepository) repository).acknowledge(params);
                            // Adding the subscription to the manager's disposables ties its
                            // lifetime to the manager.
                            disposables.add(acknowledge.subscribe(
                                    new AcknowledgeCompleteAction(billingManager.listener),
                                    new ListenerConsumer(billingManager.listener, 1)));
                            Log.d("d", "d");
                        }
                    }
                    // Flags are recomputed from scratch on each call and saved together before the
                    // menu is rebuilt.
                    App.getInstance().weekSubscribed = PurchaseHelper.hasProduct("subscribe_week", purchasedList);
                    App.getInstance().monthSubscribed = PurchaseHelper.hasProduct("subscribe_month", purchasedList);
                    App.getInstance().yearSubscribed = PurchaseHelper.hasProduct("subscribe_year", purchasedList);
                    App.getInstance().offerSubscribed = PurchaseHelper.hasProduct("subscribe_offer", purchasedList);
                    App.getInstance().yearTrialSubscribed = PurchaseHelper.hasProduct("subscribe_year_trial", purchasedList);
                    App.getInstance().save();
                    activity.invalidateOptionsMenu();
                break;
            default:
                break;
        }
    }
}
