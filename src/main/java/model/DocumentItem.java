/*
 * A FileItem for a found document, adding no fields of its own.
 */
package model;

public class DocumentItem extends FileItem {
    public DocumentItem(String path, String name, float size) {
        super(path, name, size);
    }
}
