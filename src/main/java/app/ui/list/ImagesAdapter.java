/*
 * Lists images with a checkbox on each row, drawing rows from filtered, which filter rebuilds from
 * items by a case-insensitive name match and sort reorders in place by name or size. Checkbox
 * changes go through an ItemCheckListener that carries the holder, the DocumentSelectionListener
 * and the image. Row clicks go to a CloseClickListener built from the holder. filtered starts
 * null, so it must be filled before the list is shown or sorted.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.databinding.ImageItemBinding;

import model.ImageItem;

import util.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>
{

    public List<ImageItem> items = new ArrayList<ImageItem>();
    /**
     * Rows actually displayed; filter replaces this list, and sort reorders it in place.
     */
    public List<ImageItem> filtered;

    /**
     * Images report checks through the same DocumentSelectionListener type as documents and
     * sounds.
     */
    public BaseMediaFragment.DocumentSelectionListener listener;

    public static class ImageViewHolder extends RecyclerView.ViewHolder
    {
        public ImageItemBinding binding;
        public final static int VIEW_TYPE = 0;

        public ImageViewHolder(ImageItemBinding b)
        {
            super(b.getRoot());

            binding = b;
        }
    }

    public ImagesAdapter(BaseMediaFragment.DocumentSelectionListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_item, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder h, int position)
    {
        final ImageViewHolder holder = h;
        final ImageItem item = filtered.get(position);
        final BaseMediaFragment.DocumentSelectionListener listener = this.listener;
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // Removing the listener before restoring item.selected keeps a recycled row from firing
        // the previous image's listener.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(item.selected);
        holder.itemView.setOnClickListener(new CloseClickListener(holder));
        holder.binding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(holder, listener, item));
    }


    @Override
    public int getItemCount()
    {
        return filtered.size();
    }

    public void filter(String filter)
    {
        List<ImageItem> src = items;
        ArrayList<ImageItem> filteredContacts = new ArrayList<>();

        for(ImageItem file : src)
        {
            // A null name throws here. An empty filter keeps every image. Matching ignores case,
            // so "IMG" keeps "img_01.jpg".
            if(file.name.toLowerCase().contains(filter.toLowerCase()))
            {
                filteredContacts.add(file);
            }
        }

        filtered = filteredContacts;
        notifyDataSetChanged();
    }

    /**
     * Reorders filtered only, ascending and stable. A later filter call rebuilds filtered in items
     * order, so any sort has to be applied again afterwards.
     */
    public void sort(int sortBy)
    {
        // A sortBy that SortUtils.matches against 1 sorts by name; every other value sorts by
        // size.
        if (SortUtils.matches(sortBy, 1))
        {
            Collections.sort(filtered, ImageNameComparator.INSTANCE);
        }
        else
        {
            Collections.sort(filtered, ImageSizeComparator.INSTANCE);
        }
        notifyDataSetChanged();
    }

}
