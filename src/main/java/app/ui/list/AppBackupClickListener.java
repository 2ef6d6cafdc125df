package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.BaseMediaFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.listener.FragmentCallbacks;

import model.ListItem;

import navigation.Navigator;

import java.util.Objects;

/**
 * Handles a row tap in the backup app list. It stores the adapter position in
 * BackupFragment.selectedCount, makes the tapped backup the fragment's files (what Share sends),
 * collapses the main bottom sheet (state 4), then calls Navigator.show.
 */
public final class AppBackupClickListener implements View.OnClickListener {
    public final AppListAdapter.AppViewHolder holder;
    public final BaseMediaFragment.ItemClickListener callback;
    public final ListItem item;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        BaseMediaFragment.ItemClickListener itemClickListener = this.callback;
        Objects.requireNonNull(viewHolder);
        // Without a callback the tap does nothing.
        if (itemClickListener != null) {
            int position = viewHolder.getAdapterPosition();
            // The callback must be a FragmentCallbacks whose target is a BackupFragment, and that
            // fragment's activity must be a MainActivity. Otherwise these casts throw.
            BackupFragment backupFragment = (BackupFragment) ((FragmentCallbacks) itemClickListener).target;
            backupFragment.selectedCount = position;
            backupFragment.files.clear();
            backupFragment.files.add(this.item);
            ((MainActivity) backupFragment.requireActivity()).bottomSheetBehavior.setState(
                    BottomSheetBehavior.STATE_COLLAPSED);
            Navigator.show(backupFragment.requireActivity());
        }
    }

    public AppBackupClickListener(AppListAdapter.AppViewHolder holder, BaseMediaFragment.ItemClickListener callback, ListItem listItem) {
        this.holder = holder;
        this.callback = callback;
        this.item = listItem;
    }
}
