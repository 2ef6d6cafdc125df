package ui;

import java.util.List;

/** The screen side of a ProgressPresenter: progress, messages and the end of the run. */
public interface ProgressView<T> {
    void onSelected(List<T> selectedList);

    void onFinished();

    void showMessage(String message);

    void onProgress(int position, int size);
}
