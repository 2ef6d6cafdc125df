/*
 * Lists sounds with a checkbox on each row, drawing rows from filtered, which filter rebuilds from
 * items by a case-insensitive name match and sort reorders in place by name or size. Checkbox
 * changes go through an ItemCheckListener holding the holder, the DocumentSelectionListener and
 * the sound. Row clicks go to a MenuClickListener built from the holder. filtered starts null, so
 * it must be filled before the list is shown or sorted.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.databinding.SoundItemBinding;

import model.SoundItem;

import util.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundsAdapter extends RecyclerView.Adapter<SoundsAdapter.SoundViewHolder>
{

    public final List<SoundItem> items = new ArrayList<SoundItem>();
    /**
     * Rows actually displayed; filter replaces this list, and sort reorders it in place.
     */
    public List<SoundItem> filtered;

    public BaseMediaFragment.DocumentSelectionListener listener;

    public static class SoundViewHolder extends RecyclerView.ViewHolder
    {
        public SoundItemBinding binding;
        public final static int VIEW_TYPE = 0;

        public SoundViewHolder(SoundItemBinding b)
        {
            super(b.getRoot());

            binding = b;
        }
    }

    public SoundsAdapter(BaseMediaFragment.DocumentSelectionListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SoundItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.sound_item, parent, false);
        return new SoundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SoundViewHolder h, int position)
    {
        final SoundViewHolder holder = h;
        final SoundItem item = filtered.get(position);
        final BaseMediaFragment.DocumentSelectionListener listener = this.listener;
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // Removing the listener before setChecked keeps a recycled row from reporting the previous
        // sound when it takes this sound's selected flag.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(item.selected);
        holder.itemView.setOnClickListener(new MenuClickListener(holder));
        holder.binding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(holder, listener, item));
    }

    @Override
    public int getItemCount()
    {
        return filtered.size();
    }

    public void filter(String filter)
    {
        List<SoundItem> src = items;
        ArrayList<SoundItem> filteredContacts = new ArrayList<>();

        for(SoundItem file : src)
        {
            // A null name throws here. An empty filter keeps every sound, and "MP3" keeps
            // "song.mp3" since both sides are lowercased.
            if(file.name.toLowerCase().contains(filter.toLowerCase()))
            {
                filteredContacts.add(file);
            }
        }

        filtered = filteredContacts;
        notifyDataSetChanged();
    }

    /**
     * Sorts only filtered, ascending and stable. The next filter call restores items order, so the
     * sort has to be reapplied after it.
     */
    public void sort(int sortBy)
    {
        // A sortBy that SortUtils.matches against 1 gives name order; any other value gives size
        // order.
        if (SortUtils.matches(sortBy, 1))
        {
            Collections.sort(filtered, SoundNameComparator.INSTANCE);
        }
        else
        {
            Collections.sort(filtered, SoundSizeComparator.INSTANCE);
        }
        notifyDataSetChanged();
    }
}
