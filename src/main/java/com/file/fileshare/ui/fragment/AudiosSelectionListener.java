/*
 * Marks an audio row as checked or unchecked, keeps the fragment's shared files list in step, and
 * shows or hides the activity's bottom sheet based on that list's size.
 */
package com.file.fileshare.ui.fragment;

import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import model.FileItem;

public class AudiosSelectionListener implements BaseMediaFragment.DocumentSelectionListener {
    public final AudiosFragment fragment;

    @Override
    public void onItemChecked(FileItem item, int position, boolean checked) {
        // position indexes the adapter's filtered list, so it must be the row's place among the
        // rows now shown, not in the full list.
        fragment.adapter.filtered.get(position).selected = checked;
        if (checked) {
            fragment.files.add(item);
        } else {
            fragment.files.remove(item);
        }
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // sheet state follows whether any file is still selected
        activity.bottomSheetBehavior.setState(fragment.files.size() == 0
                ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
    }

    public AudiosSelectionListener(AudiosFragment fragment) {
        this.fragment = fragment;
    }
}
