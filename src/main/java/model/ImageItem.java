/*
 * A FileItem for an image, adding no fields of its own.
 */
package model;

public class ImageItem extends FileItem {
    public ImageItem(String path, String name, float size) {
        super(path, name, size);
    }
}
