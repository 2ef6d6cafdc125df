package billing;

import com.gen.rxbilling.client.RxBilling;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the main screen's billing client, its listener and the subscriptions that belong to them.
 */
public class BillingPresenter {
    public CompositeDisposable disposables;
    public RxBilling repository;
    public Callback listener;

    public BillingPresenter(Callback listener, RxBilling repository) {
        this.listener = listener;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Implemented by the screen that owns the presenter.
     */
    public interface Callback {
    }
}
