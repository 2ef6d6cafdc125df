/*
 * Opens or closes MainActivity's bottom sheet when the sheet header's title is tapped. It reads
 * the sheet's current state at tap time instead of keeping its own.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class SheetToggleListener implements View.OnClickListener {
    public final BottomSheetAdapter.SheetHeaderViewHolder holder;
    /**
     * Must be a MainActivity for the cast below. A null value makes the tap do nothing.
     */
    public final BottomSheetAdapter.SheetActionCallback sheet;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder2 = this.holder;
        BottomSheetAdapter.SheetActionCallback sheetActionCallback = this.sheet;
        // A null holder throws here, before the callback is checked.
        Objects.requireNonNull(holder2);
        if (sheetActionCallback != null) {
            holder2.getAdapterPosition();
            MainActivity mainActivity = (MainActivity) sheetActionCallback;
            // Only expanded is treated specially. Any other current state, including
            // collapsed, leads to expanded.
            BottomSheetBehavior bottomSheetBehavior = mainActivity.bottomSheetBehavior;
            bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                    ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public SheetToggleListener(BottomSheetAdapter.SheetHeaderViewHolder holder, BottomSheetAdapter.SheetActionCallback sheet) {
        this.holder = holder;
        this.sheet = sheet;
    }
}
