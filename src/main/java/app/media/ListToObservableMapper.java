/*
 * RxJava function that turns a List into an Observable emitting its elements one at a time. A null
 * list is rejected with a NullPointerException. INSTANCE is a shared copy and holds no state.
 */
package app.media;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public final class ListToObservableMapper implements Function {
    public static final ListToObservableMapper INSTANCE = new ListToObservableMapper();

    public ListToObservableMapper() {
    }

    @Override
    public final Object apply(Object list) {
        List source = (List) list;
        Objects.requireNonNull(source, "source is null");
        return Observable.fromIterable(source);
    }
}
