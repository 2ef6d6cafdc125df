/*
 * Completion action for a MediaScanLoader: clears its loading flag, passes the collected items to
 * the callback, then hides the loading indicator.
 */
package app.media;

import io.reactivex.functions.Action;

final public class LoadCompleteTask implements Action {
    public final MediaScanLoader loader;

    public LoadCompleteTask(MediaScanLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.loading = false;
        this.loader.callback.showItems(this.loader.items);
        this.loader.callback.hideLoading();
    }
}
