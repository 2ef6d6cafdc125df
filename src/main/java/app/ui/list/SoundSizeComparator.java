/*
 * Orders sounds by ascending size, compared as doubles through Double.compare; SoundsAdapter.sort
 * uses the shared INSTANCE.
 */
package app.ui.list;

import model.SoundItem;

import java.util.Comparator;

public final class SoundSizeComparator implements Comparator<SoundItem>
{
    public final static SoundSizeComparator INSTANCE = new SoundSizeComparator();

    @Override
    public final int compare(final SoundItem s1, final SoundItem s2)
    {
        return Double.compare(s1.size, s2.size);
    }
}
