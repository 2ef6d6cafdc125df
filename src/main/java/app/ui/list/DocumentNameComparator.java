/*
 * Orders documents alphabetically by name, ignoring case, for DocumentsAdapter.sort through the
 * shared stateless INSTANCE; a null name throws.
 */
package app.ui.list;

import model.DocumentItem;

import java.util.Comparator;

public final class DocumentNameComparator implements Comparator<DocumentItem>
{
    public final static DocumentNameComparator INSTANCE = new DocumentNameComparator();

    @Override
    public final int compare(final DocumentItem d1, final DocumentItem d2)
    {
        return d1.name.compareToIgnoreCase(d2.name);
    }
}
