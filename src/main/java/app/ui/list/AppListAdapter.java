/*
 * Shows backup app rows from a searchable, sortable list. Callers fill items, filter copies the
 * matching entries into filteredItems, and sort reorders that copy in place. filteredItems is set
 * only by filter, so filter must run before the adapter is counted, bound or sorted. Each bound
 * row gets an AppBackupClickListener holding its holder, the shared callback and its item, so a
 * tap hands that item to the backup fragment.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.databinding.OfferCardBaseBinding;

import model.ListItem;

import util.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * The visible subset. Each filter call replaces it with a new list, and sort then reorders
     * that list.
     */
    public List<ListItem> filteredItems;
    public final BaseMediaFragment.ItemClickListener callback;
    public final List<ListItem> items = new ArrayList();

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public OfferCardBaseBinding binding;

        public AppViewHolder(OfferCardBaseBinding offerCardBaseBinding) {
            super(offerCardBaseBinding.getRoot());
            this.binding = offerCardBaseBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        ListItem fileModel = this.filteredItems.get(i);
        BaseMediaFragment.ItemClickListener itemClickListener = this.callback;
        appViewHolder.binding.setModel(fileModel);
        // A new listener is made on each bind, so a recycled holder's tap always sends the item it
        // shows now.
        appViewHolder.itemView.setOnClickListener(new AppBackupClickListener(appViewHolder, itemClickListener, fileModel));
        appViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = OfferCardBaseBinding.DEFAULT_FLAGS;
        return new AppViewHolder((OfferCardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.app_file_item, viewGroup, false));
    }

    public AppListAdapter(BaseMediaFragment.ItemClickListener itemClickListener) {
        this.callback = itemClickListener;
    }

    /**
     * Builds the subset from items in items order, so any earlier sort is lost.
     */
    public void filter(String str) {
        List<ListItem> list = this.items;
        ArrayList arrayList = new ArrayList();
        for (ListItem next : list) {
            // This is a case-insensitive substring match, and names must be non-null. For example,
            // the query "not" keeps "Notes" and "My notes".
            if (next.name.toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(next);
            }
        }
        this.filteredItems = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Sorts filteredItems only. When SortUtils.matches(i, 1) holds it sorts by name, ignoring
     * case; otherwise it sorts by size, smallest first. items keeps its order.
     */
    public void sort(int i) {
        List list;
        Comparator comparator;
        if (SortUtils.matches(i, 1)) {
            list = this.filteredItems;
            comparator = AppNameComparator.INSTANCE;
        } else {
            list = this.filteredItems;
            comparator = AppSizeComparator.INSTANCE;
        }
        Collections.sort(list, comparator);
        notifyDataSetChanged();
    }
}
