package view;

import java.util.List;

/** The screen side of a loader: it gets the loaded items, progress and errors on the main thread. */
public interface LoadingView<T> {
    void showItems(List<T> items);

    void showMessage(String message);

    default void hideLoading() {
    }

    void onProgressChanged(int current, int total);
}
