/*
 * Contract for a source that returns a list of items, with setup and teardown hooks.
 */
package app.media;

import java.util.List;

public interface DataSource<T> {
    List<T> getItems();

    void initialize();

    void onDestroy();
}
