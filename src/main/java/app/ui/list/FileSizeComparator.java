/*
 * Orders VideoItem entries by size, smallest first, for VideoAdapter.sort. Comparing 2.0 with 5.0
 * gives a negative result, so 2.0 comes first.
 */
package app.ui.list;

import model.FileItem;
import model.VideoItem;

import java.util.Comparator;

public final class FileSizeComparator implements Comparator {
    public static final FileSizeComparator INSTANCE = new FileSizeComparator();

    @Override
    public final int compare(Object object, Object object2) {
        FileItem fileModel = (VideoItem) object;
        FileItem fileModel2 = (VideoItem) object2;
        return Double.compare(fileModel.size, fileModel2.size);
    }
}
