/*
 * Holds the state that a background scan shares with its Rx callbacks: items, callback, loading
 * and count are public fields written by LoadCompleteTask, ProgressConsumer and ResultHandler. The
 * thread is built in the constructor but runs only when start is called. initialize must run first
 * so that items and subscription exist.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import model.ListItem;
import view.LoadingView;

public class MediaScanLoader implements Loader<ListItem> {
    public List<ListItem> items;
    public Thread thread;
    public LoadingView<ListItem> callback;
    public boolean loading = false;
    public int count = 0;
    public CompositeDisposable subscription;

    public MediaScanLoader() {
        thread = new Thread(new InstalledAppsTask(this));
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void initialize() {
        this.items = new ArrayList();
        subscription = new CompositeDisposable();
    }

    @Override
    public void start() {
        thread.start();
    }

    @Override
    public void setCallback(LoadingView<ListItem> callback) {
        this.callback = callback;
    }

    public void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        if (subscription != null) {
            subscription.dispose();
            // Nulling the field makes a second onDestroy skip the dispose.
            subscription = null;
        }
    }
}
