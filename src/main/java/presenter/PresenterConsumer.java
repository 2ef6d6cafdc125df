/*
 * One Consumer class that serves as either the subscribe callback or the error callback of a
 * ProgressPresenter run, chosen by the kind given at construction.
 */
package presenter;

import io.reactivex.functions.Consumer;

/** kind 0: marks the presenter running on subscribe; 1: shows the error's message. */
public final class PresenterConsumer implements Consumer {
    public final ProgressPresenter presenter;
    public final int kind;

    public PresenterConsumer(ProgressPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                presenter.running = true;
                break;
            // Every kind except 0 lands here, so the value must be a Throwable.
            default:
                presenter.view.showMessage(((Throwable) result).getMessage());
                break;
        }
    }
}
