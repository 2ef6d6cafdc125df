// Stand-in for RxBilling's Connectable (RxBilling is not served).
package com.gen.rxbilling.lifecycle;

import io.reactivex.Flowable;

public interface Connectable<T> {

    Flowable<T> connect();
}
