/*
 * A file item that also carries a playback duration.
 */
package model;

public class VideoItem extends FileItem {
    /** Duration in milliseconds. */
    public long duration;

    public VideoItem(float size, long duration, String name, String path) {
        // The parent takes its arguments as path, name, size, not in this constructor's order.
        super(path, name, size);
        this.duration = duration;
    }
}
