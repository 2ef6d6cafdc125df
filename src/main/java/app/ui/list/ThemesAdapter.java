/*
 * Shows themes with a check mark on the single row whose adapter position equals selected. Each
 * bind attaches a ThemeClickListener holding this adapter and the row position, and that listener
 * updates selected and calls notifyDataSetChanged so every row is rebound and the mark moves. The
 * callback type declares no methods; ThemeClickListener casts it to reach its fragment.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

import app.databinding.ThemeItemBinding;

import model.ThemeItem;

import java.util.List;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder>
{
    public interface ThemeClickCallback {
    }

    public final List<ThemeItem> items;
    public final ThemeClickCallback callback;
    /**
     * Row index that shows the check mark. It is compared with adapter positions, so a value
     * outside 0 to size-1 marks no row.
     */
    public int selected;

    public ThemesAdapter(int selected, List<ThemeItem> items, ThemeClickCallback callback)
    {
        this.callback = callback;
        this.items = items;
        this.selected = selected;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder
    {
        public ThemeItemBinding binding;

        public ThemeViewHolder(ThemeItemBinding b)
        {
            super(b.getRoot());

            binding = b;
        }
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ThemeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.theme_item, parent, false);
        return new ThemeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder h, int position)
    {
        final ThemeItem item = items.get(position);
        final int s = this.selected;
        h.binding.setItem(item);
        h.binding.executePendingBindings();
        final ImageView checkMark = h.binding.checkMark;
        // Both branches set the visibility because holders are recycled; without the GONE branch,
        // a row that was VISIBLE for an earlier theme would keep its mark.
        if (h.getAdapterPosition() == s)
        {
            checkMark.setVisibility(View.VISIBLE);
        }
        else
        {
            checkMark.setVisibility(View.GONE);
        }
        // The position is captured now, so a click reads items at the index the row had when it
        // was bound.
        h.itemView.setOnClickListener(new ThemeClickListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }
}
