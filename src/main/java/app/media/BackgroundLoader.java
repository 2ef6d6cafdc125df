package app.media;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable whose work depends on which constructor was used; kind is fixed at construction.
 */
final public class BackgroundLoader implements Callable {
    private final int kind; // 0: returns the given list;
    private final Object source;

    public BackgroundLoader(List source) {
        this.kind = 0;
        this.source = source;
    }

    public final Object call() {
        switch (kind) {
            case 0:
                return (List) this.source;
            default:
                // Unreachable through the constructor, which only sets kind 0.
                throw new IllegalArgumentException();
        }
    }
}
