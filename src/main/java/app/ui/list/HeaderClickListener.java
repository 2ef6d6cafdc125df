/*
 * Passes taps on the bottom sheet header's subtitle to the hosting activity.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.file.fileshare.ui.activity.MainActivity;

import java.util.Objects;

/**
 * Sends a tap on the sheet header subtitle to MainActivity.performAction, passing the holder's
 * adapter position as the position.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final BottomSheetAdapter.SheetHeaderViewHolder holder;
    public final BottomSheetAdapter.ItemClickCallback activity;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder2 = this.holder;
        BottomSheetAdapter.ItemClickCallback itemClickCallback = this.activity;
        Objects.requireNonNull(holder2);
        // With a null callback the tap does nothing. Otherwise the callback must be a
        // MainActivity, or the cast throws.
        if (itemClickCallback != null) {
            // The header is row 0, so this normally passes 0, an index no action row reports.
            int position = holder2.getAdapterPosition();
            MainActivity mainActivity = (MainActivity) itemClickCallback;
            mainActivity.performAction(position);
        }
    }

    public HeaderClickListener(BottomSheetAdapter.SheetHeaderViewHolder holder, BottomSheetAdapter.ItemClickCallback activity) {
        this.holder = holder;
        this.activity = activity;
    }
}
