package presenter;

import ui.ProgressView;

/** A presenter that reports to one attached view. */
public interface Presenter<T> {
    void attachView(ProgressView<T> view);
}
