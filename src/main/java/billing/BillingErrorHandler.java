package billing;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a billing error; kind 0 is the purchases query, kind 1 an acknowledgement.
 */
public final class BillingErrorHandler implements Consumer<Throwable> {
    public final Object host;
    public final int kind;

    public BillingErrorHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        Log.w("BillingErrorHandler", "billing error, kind " + kind, error);
    }
}
