package presenter;

import io.reactivex.disposables.CompositeDisposable;
import model.ListItem;
import ui.ProgressView;

/**
 * Holds the state of one backup run: the attached view, whether the run is going, and its
 * subscriptions. init() must run before disposables is used.
 */
public class ProgressPresenter implements Presenter<ListItem> {
    public ProgressView<ListItem> view;
    public boolean running = false;
    public CompositeDisposable disposables;

    public void init() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void attachView(ProgressView<ListItem> view) {
        this.view = view;
    }
}
