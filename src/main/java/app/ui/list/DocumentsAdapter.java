/*
 * Lists documents with a checkbox on each row. Rows come from filtered, which filter rebuilds from
 * items by a case-insensitive name match and sort reorders in place by name or size. Binding gives
 * each checkbox an ItemCheckListener holding the holder, the DocumentSelectionListener and the
 * document, and gives each row a MenuClickListener built from the holder. filtered starts null, so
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

import app.databinding.DocumentItemBinding;

import model.DocumentItem;

import util.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>
{
    public final List<DocumentItem> items = new ArrayList<DocumentItem>();
    /**
     * Rows actually displayed; filter replaces this list, and sort reorders it in place.
     */
    public List<DocumentItem> filtered;

    public BaseMediaFragment.DocumentSelectionListener listener;

    public static class DocumentViewHolder extends RecyclerView.ViewHolder
    {
        public DocumentItemBinding binding;

        public final static int VIEW_TYPE = 0;

        public DocumentViewHolder(DocumentItemBinding b)
        {
            super(b.getRoot());

            binding = b;
        }
    }

    public DocumentsAdapter(BaseMediaFragment.DocumentSelectionListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DocumentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.document_item, parent, false);
        return new DocumentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder h, int position)
    {
        final DocumentViewHolder holder = h;
        final DocumentItem item = filtered.get(position);
        final BaseMediaFragment.DocumentSelectionListener listener = this.listener;
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // Clearing the listener before setChecked stops a recycled row from reporting the previous
        // document's state change when it is set to this document's selected flag.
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
        List<DocumentItem> src = items;
        ArrayList<DocumentItem> filteredContacts = new ArrayList<>();

        for(DocumentItem file : src)
        {
            // Names are not null-checked here, so a null name throws. Lowercasing both sides makes
            // "PDF" keep "report.pdf", and an empty filter keeps every document.
            if(file.name.toLowerCase().contains(filter.toLowerCase()))
            {
                filteredContacts.add(file);
            }
        }

        filtered = filteredContacts;
        notifyDataSetChanged();
    }

    /**
     * Only filtered is sorted, in ascending order. The order lasts until the next filter call,
     * which rebuilds filtered in items order. Collections.sort is stable, so documents with equal
     * names or sizes keep their relative order.
     */
    public void sort(int sortBy)
    {
        // A sortBy that SortUtils.matches against 1 picks name order; any other value falls back
        // to size order.
        if (SortUtils.matches(sortBy, 1))
        {
            Collections.sort(filtered, DocumentNameComparator.INSTANCE);
        }
        else
        {
            Collections.sort(filtered, DocumentSizeComparator.INSTANCE);
        }
        notifyDataSetChanged();
    }
}
