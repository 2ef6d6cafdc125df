/*
 * Orders sounds alphabetically by name, ignoring case, for SoundsAdapter.sort through the shared
 * INSTANCE; a null name throws.
 */
package app.ui.list;

import model.SoundItem;

import java.util.Comparator;

public final class SoundNameComparator implements Comparator<SoundItem>
{
    public final static SoundNameComparator INSTANCE = new SoundNameComparator();

    @Override
    public final int compare(final SoundItem s1, final SoundItem s2)
    {
        return s1.name.compareToIgnoreCase(s2.name);
    }
}
