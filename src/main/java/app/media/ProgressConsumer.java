/*
 * Per-item Rx consumer that reports the loader's count against the list size, then increments the
 * count, so the first item of three reports 0 of 3 and the last reports 2 of 3.
 */
package app.media;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ProgressConsumer implements Consumer {
    public final MediaScanLoader loader;
    public final List items;

    public ProgressConsumer(MediaScanLoader loader, List items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final void accept(Object item) {
        loader.callback.onProgressChanged(loader.count, items.size());
        loader.count++;
    }
}
