/*
 * Orders VideoItem entries by name, ignoring case, for VideoAdapter.sort. Names must be non-null,
 * and elements must be VideoItem or the cast throws.
 */
package app.ui.list;

import model.FileItem;
import model.VideoItem;

import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public final int compare(Object object, Object object2) {
        FileItem fileModel = (VideoItem) object;
        FileItem fileModel2 = (VideoItem) object2;
        return fileModel.name.compareToIgnoreCase(fileModel2.name);
    }
}
