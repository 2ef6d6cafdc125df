/*
 * A FileItem for an audio file that also carries its length.
 */
package model;

public class SoundItem extends FileItem {
    /** Duration in milliseconds. */
    public long duration;

    /**
     * Takes duration before size, unlike the other row constructors.
     */
    public SoundItem(String path, String name, long duration, float size) {
        super(path, name, size);
        this.duration = duration;
    }
}
