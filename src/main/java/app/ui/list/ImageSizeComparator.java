/*
 * Orders images by ascending size, compared as doubles through Double.compare; ImagesAdapter.sort
 * uses the shared INSTANCE.
 */
package app.ui.list;

import model.ImageItem;

import java.util.Comparator;

public final class ImageSizeComparator implements Comparator<ImageItem>
{
    public final static ImageSizeComparator INSTANCE = new ImageSizeComparator();

    @Override
    public final int compare(final ImageItem i1, final ImageItem i2)
    {
        return Double.compare(i1.size, i2.size);
    }
}
