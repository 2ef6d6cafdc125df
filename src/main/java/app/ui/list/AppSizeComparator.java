/*
 * Orders ListItem entries by size, smallest first, for AppListAdapter.sort. Comparing 2.0 with 5.0
 * gives a negative result.
 */
package app.ui.list;

import model.FileItem;
import model.ListItem;

import java.util.Comparator;

public final class AppSizeComparator implements Comparator {
    public static final AppSizeComparator INSTANCE = new AppSizeComparator();

    @Override
    public final int compare(Object object, Object object2) {
        FileItem fileModel = (ListItem) object;
        FileItem fileModel2 = (ListItem) object2;
        return Double.compare(fileModel.size, fileModel2.size);
    }
}
