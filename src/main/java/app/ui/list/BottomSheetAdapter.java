/*
 * Fills the bottom sheet list from FileIconModel entries. Index 0 is drawn as a header, and each
 * later entry is drawn as an action row. Taps go through small listeners that cast the stored
 * callbacks to MainActivity. Action rows and the header subtitle call performAction with their
 * adapter position, and the header title toggles the sheet. The callback interfaces declare no
 * methods, so any object compiles here, but the listeners need a MainActivity at run time.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

import app.databinding.FunItemBindingBase;
import app.databinding.MoreFunBindingBase;

import model.FileIconModel;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This type has no methods. FunItemClickListener and HeaderClickListener cast it to
     * MainActivity.
     */
    public static interface ItemClickCallback {
    }

    public static class SheetHeaderViewHolder extends RecyclerView.ViewHolder {
        public final MoreFunBindingBase binding;

        public SheetHeaderViewHolder(MoreFunBindingBase moreFunBindingBase) {
            super(moreFunBindingBase.getRoot());
            this.binding = moreFunBindingBase;
        }
    }

    /**
     * This type has no methods. SheetToggleListener casts it to MainActivity to reach that
     * activity's bottom sheet.
     */
    public static interface SheetActionCallback {
    }

    public static interface SheetListener {
    }

    public static class SheetItemViewHolder extends RecyclerView.ViewHolder {
        public final FunItemBindingBase binding;

        public SheetItemViewHolder(FunItemBindingBase funItemBindingBase) {
            super(funItemBindingBase.getRoot());
            this.binding = funItemBindingBase;
        }
    }

    public final SheetActionCallback callback;
    public final ItemClickCallback listener;
    /**
     * The list is stored as passed. Index 0 supplies the header, and the other entries supply
     * action rows.
     */
    public final List<FileIconModel> items;

    public BottomSheetAdapter(List<FileIconModel> list, SheetListener sheetListener, SheetActionCallback sheetActionCallback, ItemClickCallback itemClickCallback) {
        this.items = list;
        this.callback = sheetActionCallback;
        this.listener = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // The count includes the header. For example, five entries give one header and four action
        // rows, and an empty list gives no rows.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The first row is the sheet header.
        return i == 0 ? R.layout.bottom_sheet_header : R.layout.fun_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileIconModel fileIconModel = this.items.get(i);
        // The holder's class picks the branch. It agrees with i because getItemViewType gives the
        // header layout only to position 0.
        if (viewHolder instanceof SheetItemViewHolder) {
            SheetItemViewHolder sheetItemViewHolder = (SheetItemViewHolder) viewHolder;
            ItemClickCallback itemClickCallback = this.listener;
            sheetItemViewHolder.binding.setItem(fileIconModel);
            sheetItemViewHolder.itemView.setOnClickListener(new FunItemClickListener(sheetItemViewHolder, itemClickCallback));
            sheetItemViewHolder.binding.executePendingBindings();
            return;
        }
        SheetHeaderViewHolder sheetHeaderViewHolder = (SheetHeaderViewHolder) viewHolder;
        // Only position 0 reaches this branch, so this is the same entry as items.get(i).
        FileIconModel fileIconModel2 = this.items.get(0);
        ItemClickCallback itemClickCallback = this.listener;
        SheetActionCallback sheetActionCallback = this.callback;
        sheetHeaderViewHolder.binding.setItem(fileIconModel2);
        // The title toggles the sheet. The subtitle calls performAction with the header's own
        // position, which is 0.
        sheetHeaderViewHolder.binding.moreFunText.setOnClickListener(new SheetToggleListener(sheetHeaderViewHolder, sheetActionCallback));
        sheetHeaderViewHolder.binding.moreFunSubtitle.setOnClickListener(new HeaderClickListener(sheetHeaderViewHolder, itemClickCallback));
        sheetHeaderViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type other than the header layout gets an action row.
        if (i == R.layout.bottom_sheet_header) {
            return new SheetHeaderViewHolder((MoreFunBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.bottom_sheet_header, viewGroup, false));
        }
        return new SheetItemViewHolder((FunItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.fun_item, viewGroup, false));
    }
}
