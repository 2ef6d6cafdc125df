/*
 * Lists app entries with checkboxes. For users without pro, it inserts a link row before each run
 * of nine entries. ProStatus.isPro is read on every count, type and bind call, so row positions
 * match filteredItems indexes only while that status stays the same. filter rebuilds filteredItems
 * from items, and sort reorders it in place; filter must run first because filteredItems starts
 * unset. Checkbox changes reach the shared DocumentSelectionListener through ItemCheckListener.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.databinding.SelectableItemBaseBinding;

import coroutine.ProStatus;

import model.ListItem;

import util.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class AppItemViewHolder extends RecyclerView.ViewHolder {
        public final SelectableItemBaseBinding binding;

        public AppItemViewHolder(SelectableItemBaseBinding selectableItemBaseBinding) {
            super(selectableItemBaseBinding.getRoot());
            this.binding = selectableItemBaseBinding;
        }
    }

    public static class LinkViewHolder extends RecyclerView.ViewHolder {
        public LinkViewHolder(View view) {
            // Link rows hold no item. Their tap calls TextUtils.openAppInStore with the row's
            // context, through CloseClickListener kind 0.
            super(view);
            view.setOnClickListener(new CloseClickListener(view));
        }
    }

    /**
     * Set only by filter. Every position-to-index mapping below reads this list.
     */
    public List<ListItem> filteredItems;
    public final List<ListItem> items = new ArrayList();
    public final BaseMediaFragment.DocumentSelectionListener listener;

    /** Without pro, a link row comes before each run of nine apps, so every app still gets a row. */
    @Override
    public int getItemCount() {
        int size = this.filteredItems.size();
        // For example, 22 apps give 22 + (22 + 8) / 9 = 22 + 3 rows. Zero apps give zero rows, so
        // a link row never appears on its own.
        return ProStatus.isPro() ? size : size + (size + 8) / 9;
    }

    /**
     * Without pro, positions 0, 10, 20 and so on are link rows. For example, with 25 rows, rows 0,
     * 10 and 20 show the link and the other 22 show the apps.
     */
    @Override
    public int getItemViewType(int i) {
        // Without pro, every tenth row is a link row.
        if (!ProStatus.isPro() && i % 10 == 0) {
            return R.layout.link_layout;
        }
        return R.layout.apps_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Link rows keep their inflated layout and are not bound. For app rows, row 1 takes index
        // 0, row 11 takes 11 - 1 - 1 = 9 and row 21 takes 21 - 2 - 1 = 18.
        if (viewHolder.getItemViewType() == R.layout.apps_item) {
            // Without pro, the link rows at and before position i are skipped.
            ListItem fileModel = this.filteredItems.get(ProStatus.isPro() ? i : i - i / 10 - 1);
            AppItemViewHolder appItemViewHolder = (AppItemViewHolder) viewHolder;
            BaseMediaFragment.DocumentSelectionListener documentSelectionListener = this.listener;
            appItemViewHolder.binding.setModel(fileModel);
            appItemViewHolder.binding.executePendingBindings();
            // The old listener is removed first because setChecked fires the current change
            // listener. On a recycled holder, that would report the previous item with this item's
            // state.
            appItemViewHolder.binding.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            appItemViewHolder.binding.checkBox.setChecked(fileModel.selected);
            // A row tap flips the checkbox through MenuClickListener kind 0. That flip then
            // reaches the change listener attached on the next line.
            appItemViewHolder.itemView.setOnClickListener(new MenuClickListener(appItemViewHolder));
            appItemViewHolder.binding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(appItemViewHolder, documentSelectionListener, fileModel));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With pro, every view type gets an app row. Without pro, only link_layout gets the link
        // row.
        if (ProStatus.isPro() || i != R.layout.link_layout) {
            int i2 = SelectableItemBaseBinding.DEFAULT_FLAGS;
            return new AppItemViewHolder((SelectableItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.apps_item, viewGroup, false));
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.link_layout, viewGroup, false);
        return new LinkViewHolder(inflate);
    }

    public AppsAdapter(BaseMediaFragment.DocumentSelectionListener documentSelectionListener) {
        this.listener = documentSelectionListener;
    }

    public void filter(String str) {
        List<ListItem> list = this.items;
        ArrayList arrayList = new ArrayList();
        for (ListItem next : list) {
            String str2 = next.name;
            // Entries with a null name always stay in. Other entries must contain the query,
            // ignoring case.
            if (str2 == null || str2.toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(next);
            }
        }
        this.filteredItems = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Reorders filteredItems in place, by name or by size (smallest first), then redraws. items
     * keeps its order.
     */
    public void sort(int i) {
        List list;
        Comparator comparator;
        if (SortUtils.matches(i, 1)) {
            list = this.filteredItems;
            comparator = ListNameComparator.INSTANCE;
        } else {
            list = this.filteredItems;
            comparator = ListSizeComparator.INSTANCE;
        }
        Collections.sort(list, comparator);
        notifyDataSetChanged();
    }
}
