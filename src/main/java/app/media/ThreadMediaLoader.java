/*
 * Loader whose work runs on one thread, created with a BackupScanTask in the constructor. start
 * launches the thread only while loading is false, and onDestroy interrupts it. The public items,
 * callback and loading fields are the state shared with that task, and initialize must run first
 * so that items is a list.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;
import view.LoadingView;

public class ThreadMediaLoader implements Loader<ListItem> {
    public List<ListItem> items;
    public final Thread thread;
    public LoadingView<ListItem> callback;
    public boolean loading = false;

    public ThreadMediaLoader() {
        this.thread = new Thread(new BackupScanTask(this));
    }

    @Override
    public List<ListItem> getItems() {
        return items;
    }

    @Override
    public void initialize() {
        this.items = new ArrayList<>();
    }

    @Override
    public void start() {
        // The loading check skips the launch while a load is marked as in progress.
        if(!this.loading) {
            this.thread.start();
        }
    }

    @Override
    public void setCallback(LoadingView<ListItem> callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        if(thread != null) {
            thread.interrupt();
        }
    }
}
