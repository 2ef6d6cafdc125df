package presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Reports to the view how many of the items are done, after each one. */
public final class ItemNextConsumer implements Consumer {
    public final ProgressPresenter presenter;
    public final List items;
    public int count = 0;

    public ItemNextConsumer(ProgressPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final void accept(Object item) {
        count++;
        presenter.view.onProgress(count, items.size());
    }
}
