/*
 * One checked-change listener serves all six list types. Each constructor stores the holder,
 * listener and item as Object and records a kind from 0 to 5, and onCheckedChanged switches on
 * kind to cast them back. Kinds 0 and 2 to 5 forward the item, the holder's current adapter
 * position and the new state to DocumentSelectionListener.onItemChecked. Kind 1, for contacts,
 * keeps the selection itself: it reaches the ContactsFragment through the listener, updates the
 * row's selected flag and the fragment's contacts list, then tells MainActivity. With a null
 * listener, every kind does nothing.
 */
package app.ui.list;

import android.widget.CompoundButton;

import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.ui.common.ContactsFragmentHost;

import model.DocumentItem;
import model.ImageItem;
import model.ListItem;
import model.SoundItem;
import model.VideoItem;

import model.ContactItem;

import java.util.List;

public  final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Held as Object so one class fits every holder type; kind decides which casts
     * onCheckedChanged applies.
     */
    public final Object holder;
    public final Object listener;
    public final Object item;
    /**
     * Only the constructors set this: 0 apps, 1 contacts, 2 documents, 3 images, 4 sounds, 5
     * videos. The switch sends any value outside 0 to 4 to the video branch.
     */
    public final int kind;
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked)
    {
        switch (kind)
        {
            case 0:
            {
                final AppsAdapter.AppItemViewHolder h    = (AppsAdapter.AppItemViewHolder)holder;
                final BaseMediaFragment.DocumentSelectionListener l    = (BaseMediaFragment.DocumentSelectionListener)listener;
                final ListItem it   = (ListItem)item;

                if (l != null)
                {
                    // The position is read when the box changes, not when the row was bound, so it
                    // follows later moves. RecyclerView returns NO_POSITION, which is -1, when it
                    // cannot tell the position.
                    l.onItemChecked(it, h.getAdapterPosition(), checked);
                }
                break;
            }
            case 1:
            {
                final ContactsAdapter.ContactViewHolder h    = (ContactsAdapter.ContactViewHolder)holder;
                final BaseMediaFragment.ContactSelectionListener l   = (BaseMediaFragment.ContactSelectionListener)listener;
                final ContactItem it   = (ContactItem)item;

                if (l != null)
                {
                    // Mirror the check state into the fragment's selection and pass it on to the activity.
                    final int position = h.getAdapterPosition();
                    // The listener must be a ContactsFragmentHost whose payload is a
                    // ContactsFragment; any other listener fails the cast with ClassCastException.
                    final ContactsFragment fragment = (ContactsFragment)((ContactsFragmentHost)l).payload;
                    // Flags the item at the holder's current position in the fragment adapter's
                    // filtered list, so a later rebind restores the box through
                    // setChecked(item.selected).
                    fragment.adapter.filtered.get(position).selected = checked;
                    final List<ContactItem> selection = fragment.contacts;
                    // contacts is the running selection: checking appends the contact, and
                    // unchecking removes its first equal entry through List.remove(Object).
                    if (checked)
                    {
                        selection.add(it);
                    }
                    else
                    {
                        selection.remove(it);
                    }
                    ((MainActivity)fragment.requireActivity()).updateSheetState(fragment.contacts);
                }
                break;
            }
            case 2:
            {
                final DocumentsAdapter.DocumentViewHolder h    = (DocumentsAdapter.DocumentViewHolder)holder;
                final BaseMediaFragment.DocumentSelectionListener l    = (BaseMediaFragment.DocumentSelectionListener)listener;
                final DocumentItem it   = (DocumentItem)item;
                if (l != null)
                {
                    l.onItemChecked(it, h.getAdapterPosition(), checked);
                }
                break;
            }
            case 3:
            {
                final ImagesAdapter.ImageViewHolder h = (ImagesAdapter.ImageViewHolder)holder;
                final BaseMediaFragment.DocumentSelectionListener l = (BaseMediaFragment.DocumentSelectionListener)listener;
                final ImageItem it   = (ImageItem)item;
                if (l != null)
                {
                    l.onItemChecked(it, h.getAdapterPosition(), checked);
                }
                break;
            }
            case 4:
            {
                final SoundsAdapter.SoundViewHolder h    = (SoundsAdapter.SoundViewHolder)holder;
                final BaseMediaFragment.DocumentSelectionListener l    = (BaseMediaFragment.DocumentSelectionListener)listener;
                final SoundItem it = (SoundItem)item;
                if (l != null)
                {
                    l.onItemChecked(it, h.getAdapterPosition(), checked);
                }
                break;
            }

            default:
            {
                final VideoAdapter.VideoViewHolder h    = (VideoAdapter.VideoViewHolder)holder;
                final BaseMediaFragment.DocumentSelectionListener l    = (BaseMediaFragment.DocumentSelectionListener)listener;
                final VideoItem it   = (VideoItem)item;
                if (l != null)
                {
                    l.onItemChecked(it, h.getAdapterPosition(), checked);
                }
                break;
            }
        }
    }
    /**
     * Each constructor fixes kind to match its holder type, so the casts in onCheckedChanged
     * always line up with the stored objects.
     */
    public ItemCheckListener(final AppsAdapter.AppItemViewHolder holder, final BaseMediaFragment.DocumentSelectionListener listener, final ListItem item)
    {
        kind = 0;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }
    public ItemCheckListener(final ContactsAdapter.ContactViewHolder holder, final BaseMediaFragment.ContactSelectionListener listener, final ContactItem item)
    {
        kind = 1;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }
    public ItemCheckListener(final DocumentsAdapter.DocumentViewHolder holder, final BaseMediaFragment.DocumentSelectionListener listener, final DocumentItem item)
    {
        kind = 2;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    public ItemCheckListener(final ImagesAdapter.ImageViewHolder holder, final BaseMediaFragment.DocumentSelectionListener listener, final ImageItem item)
    {
        kind = 3;
        this.holder   = holder;
        this.listener = listener;
        this.item     = item;
    }

    public ItemCheckListener(final SoundsAdapter.SoundViewHolder holder, final BaseMediaFragment.DocumentSelectionListener listener, final SoundItem item)
    {
        kind = 4;
        this.holder   = holder;
        this.listener = listener;
        this.item     = item;
    }

    public ItemCheckListener(final VideoAdapter.VideoViewHolder holder, final BaseMediaFragment.DocumentSelectionListener listener, final VideoItem item)
    {
        kind = 5;
        this.holder   = holder;
        this.listener = listener;
        this.item     = item;
    }
}
