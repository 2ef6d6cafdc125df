/*
 * Supplies reusable RxJava callback objects: do-nothing Runnable, Action and Consumer singletons,
 * a Consumer that hands any Throwable to the global RxJava error handler, and a ConstantSupplier
 * that yields one fixed value. The no-op and error classes have no fields, so their static
 * singletons can be shared by any number of streams.
 */
package app.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.concurrent.Callable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class RxSchedulers {

    /**
     * An empty consumer that does nothing.
     */
    public static final Consumer<Object> emptyConsumer = new EmptyConsumer();

    /**
     * An empty {@link Action} instance that does nothing.
     */
    public static final Action emptyAction = new EmptyAction();

    /**
     * An empty {@link Runnable} instance that does nothing.
     */
    public static final Runnable emptyRunnable = new EmptyRunnable();

    /**
     * Reports errors to the global error handler as not-implemented errors.
     */
    public static final Consumer<Throwable> errorConsumer = new ErrorConsumer();


    /**
     * 向外提供一个空的可运行对象
     * */
    public static final class EmptyRunnable implements Runnable {
        @Override public void run() {
        }

        @Override public String toString() {
            return "EmptyRunnable";
        }
    }

    /**
     * 向外提供一个空执行单元
     * */
    public static final class EmptyAction implements Action {
        @Override public void run() {
        }

        @Override public String toString() {
            return "EmptyAction";
        }
    }

    /**
     * 向外提供一个空计算单元
     * */
    public static final class EmptyConsumer implements Consumer<Object>{
        @Override public void accept(Object n) {
        }

        @Override public String toString() {
            return "EmptyConsumer";
        }
    }

    /**
     * 未实现异常
     * */
    public static final class ErrorConsumer implements Consumer<Throwable>{

        @Override
        public void accept(Throwable throwable) {
            // Wrapping marks the error as one that no subscriber handled, and
            // RxJavaPlugins.onError passes it to whatever global handler is installed.
            RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
        }
    }

    /**
     * Ignores its input and returns the constructor's value from both call() and apply(); for
     * example, new ConstantSupplier<>(5).apply("x") returns 5.
     */
    public static final class ConstantSupplier<T, U>
            implements Callable<U>, Function<T, U> {

        public final U value;

        public ConstantSupplier(U value) {
            this.value = value;
        }

        @Override
        public U call() {
            return value;
        }

        @Override
        public U apply(T t) {
            return value;
        }
    }



}
