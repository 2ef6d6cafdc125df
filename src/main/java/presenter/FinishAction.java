package presenter;

import io.reactivex.functions.Action;

/** Ends the run: clears the running flag, then tells the view. */
public final class FinishAction implements Action {
    public final ProgressPresenter presenter;

    public FinishAction(ProgressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.running = false;
        presenter.view.onFinished();
    }
}
