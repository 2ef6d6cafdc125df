/*
 * Orders ListItem entries by name, ignoring case, for AppsAdapter.sort. "abc" and "ABC" compare
 * equal and keep their order, because Collections.sort is stable.
 */
package app.ui.list;

import model.FileItem;
import model.ListItem;

import java.util.Comparator;

public final class ListNameComparator implements Comparator {
    public static final ListNameComparator INSTANCE = new ListNameComparator();

    @Override
    public final int compare(Object object, Object object2) {
        FileItem fileModel = (ListItem) object;
        FileItem fileModel2 = (ListItem) object2;
        return fileModel.name.compareToIgnoreCase(fileModel2.name);
    }
}
