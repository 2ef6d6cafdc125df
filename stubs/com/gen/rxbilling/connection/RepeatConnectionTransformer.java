// Stand-in for RxBilling's RepeatConnectionTransformer (RxBilling is not served): the stand-in has no connection to repeat.
package com.gen.rxbilling.connection;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public class RepeatConnectionTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream;
    }
}
