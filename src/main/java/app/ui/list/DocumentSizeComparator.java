/*
 * Orders documents by ascending size, compared as doubles through Double.compare, which ranks NaN
 * above every number; DocumentsAdapter.sort uses INSTANCE.
 */
package app.ui.list;

import model.DocumentItem;

import java.util.Comparator;

public final class DocumentSizeComparator implements Comparator<DocumentItem>
{
    public final static DocumentSizeComparator INSTANCE = new DocumentSizeComparator();

    @Override
    public final int compare(final DocumentItem d1, final DocumentItem d2)
    {
        return Double.compare(d1.size, d2.size);
    }
}
