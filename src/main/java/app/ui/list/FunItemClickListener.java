/*
 * Passes action-row taps from the bottom sheet list to the hosting activity.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.file.fileshare.ui.activity.MainActivity;

import java.util.Objects;

/**
 * Sends a tap on a fun_item row to MainActivity.performAction, passing the holder's adapter
 * position as the position.
 */
public final class FunItemClickListener implements View.OnClickListener {
    public final BottomSheetAdapter.SheetItemViewHolder holder;
    public final BottomSheetAdapter.ItemClickCallback callback;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder2 = this.holder;
        BottomSheetAdapter.ItemClickCallback itemClickCallback = this.callback;
        Objects.requireNonNull(holder2);
        // With a null callback the tap does nothing. A non-null callback must be a MainActivity,
        // or the cast throws.
        if (itemClickCallback != null) {
            // Positions count the header row, so the first action row reports 1. A holder with no
            // adapter position reports RecyclerView.NO_POSITION, which is -1.
            int position = holder2.getAdapterPosition();
            MainActivity mainActivity = (MainActivity) itemClickCallback;
            mainActivity.performAction(position);
        }
    }

    public FunItemClickListener(BottomSheetAdapter.SheetItemViewHolder holder, BottomSheetAdapter.ItemClickCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }
}
