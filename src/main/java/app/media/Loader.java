/*
 * A DataSource that can also be started and given a LoadingView callback.
 */
package app.media;

import view.LoadingView;

public interface Loader<T> extends DataSource<T> {
    void start();

    void setCallback(LoadingView<T> callback);
}
