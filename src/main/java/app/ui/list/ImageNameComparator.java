/*
 * Orders images alphabetically by name, ignoring case, for ImagesAdapter.sort through the shared
 * INSTANCE; a null name throws.
 */
package app.ui.list;

import model.ImageItem;

import java.util.Comparator;

public final class ImageNameComparator implements Comparator<ImageItem>
{
    public final static ImageNameComparator INSTANCE = new ImageNameComparator();

    @Override
    public final int compare(final ImageItem i1, final ImageItem i2)
    {
        return i1.name.compareToIgnoreCase(i2.name);
    }
}
