// Stand-in for RxBilling's BillingConnectionManager (RxBilling is not served): holds the billing connection while the owner is started.
package com.gen.rxbilling.lifecycle;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;

public class BillingConnectionManager<T> implements LifecycleObserver {
    private final Connectable<T> connectable;
    private Disposable disposable;

    public BillingConnectionManager(Connectable<T> connectable) {
        this.connectable = connectable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void connect() {
        disposable = connectable.connect().subscribe(client -> { },
                error -> Log.w("BillingConnection", "billing unavailable", error));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void disconnect() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
